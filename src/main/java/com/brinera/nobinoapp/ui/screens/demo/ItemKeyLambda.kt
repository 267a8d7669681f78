package com.brinera.nobinoapp.ui.screens.demo

/**
 * Item key function for LazyColumn: maps an index to the key of the item at that index.
 */
class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
