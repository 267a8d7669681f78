package com.brinera.nobinoapp.ui.screens.search

/**
 * Maps a position to the content type of the item at that position.
 */
internal class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
): Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = contentType(items[it])
}
