/*
 * Maps a list index to key's result for that index's item; an index outside items throws.
 */
package com.brinera.nobinoapp.ui.screens.movie

import kotlin.jvm.internal.Lambda

class SectionItemWithMoviesItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
