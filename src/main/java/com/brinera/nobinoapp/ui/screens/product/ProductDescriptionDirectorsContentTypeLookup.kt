package com.brinera.nobinoapp.ui.screens.product

// Maps a list index to the content type of the item at that index
private class ProductDescriptionDirectorsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * items[index] throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
