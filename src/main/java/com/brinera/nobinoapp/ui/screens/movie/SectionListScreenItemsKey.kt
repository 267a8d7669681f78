package com.brinera.nobinoapp.ui.screens.movie

import kotlin.jvm.internal.Lambda

/**
 * Maps an index in [items] to the key of the item at that index.
 */
class SectionListScreenItemsKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * The key function must not return null; an index outside items throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
