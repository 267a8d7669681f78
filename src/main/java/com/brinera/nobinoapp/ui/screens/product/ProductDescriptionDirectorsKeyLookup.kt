package com.brinera.nobinoapp.ui.screens.product

// Maps a list index to the key of the item at that index
private class ProductDescriptionDirectorsKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * items[index] throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
