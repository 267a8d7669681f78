/*
 * Maps a position to the content type that contentType returns for the item there.
 */
package com.brinera.nobinoapp.ui.screens.search

class ItemContentTypeLookup (private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}
