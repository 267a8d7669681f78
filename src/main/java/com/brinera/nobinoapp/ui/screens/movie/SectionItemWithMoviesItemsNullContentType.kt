/*
 * A single shared function object that gives a null content type to any list element.
 */
package com.brinera.nobinoapp.ui.screens.movie

import kotlin.jvm.internal.Lambda

/**
 * Gives null for every element, whatever its type.
 */
object SectionItemWithMoviesItemsNullContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
