/*
 * Maps a list index to the content type computed for the item at that index.
 */
package com.brinera.nobinoapp.ui.screens.search

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
