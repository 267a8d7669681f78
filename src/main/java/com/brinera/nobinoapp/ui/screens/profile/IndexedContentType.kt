package com.brinera.nobinoapp.ui.screens.profile

// Maps a grid index to the content type of the item at that index.
internal class IndexedContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any>
) : (Int) -> Any? {
    /**
     * Items with equal content types can reuse each other's cells. The index must lie within
     * items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
