package com.brinera.nobinoapp.ui.screens.search

/**
 * Maps a position to the key of the item at that position.
 */
internal class ItemKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
): Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(it: Int): Any? = key(items[it])
}
