package com.brinera.nobinoapp.ui.screens.search

/**
 * Maps a position to the key of the item at that position. An index outside items throws
 * IndexOutOfBoundsException.
 */
class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key.invoke(item)
    }

}
