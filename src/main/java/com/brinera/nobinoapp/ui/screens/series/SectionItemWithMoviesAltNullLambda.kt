/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.brinera.nobinoapp.ui.screens.series

internal object SectionItemWithMoviesAltNullLambda : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
