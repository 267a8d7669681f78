package com.brinera.nobinoapp.ui.screens.series

/**
 * Ignores its argument and always returns null, whatever value is passed.
 */
object SectionMoviesByTagsNullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
