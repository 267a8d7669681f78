package com.brinera.nobinoapp.ui.screens.profile

// Maps a grid index to the key of the item at that index.
internal class IndexedKey(
    val key: (Any) -> Any,
    val items: List<Any>
) : (Int) -> Any {
    /**
     * The index must lie within items, and each key must be unique in the grid.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
