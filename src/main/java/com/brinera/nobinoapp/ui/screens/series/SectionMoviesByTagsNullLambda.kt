/*
 * A single stateless function object; because it always yields null, every item gets the same null
 * result.
 */
package com.brinera.nobinoapp.ui.screens.series

/**
 * Ignores its argument and always returns null, whatever value is passed.
 */
object SectionMoviesByTagsNullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
