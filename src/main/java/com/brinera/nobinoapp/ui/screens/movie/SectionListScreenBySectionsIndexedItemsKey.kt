package com.brinera.nobinoapp.ui.screens.movie

import kotlin.jvm.internal.Lambda

/**
 * Maps an index in [items] to the key built from that index and its item.
 */
class SectionListScreenBySectionsIndexedItemsKey(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Both the position and the element go to the key function; an index outside items throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
