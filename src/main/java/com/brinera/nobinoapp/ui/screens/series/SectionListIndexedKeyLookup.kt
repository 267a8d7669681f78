/*
 * Maps a list index to an item key by passing both the index and the item at that index to the
 * supplied key function.
 */
package com.brinera.nobinoapp.ui.screens.series

internal class SectionListIndexedKeyLookup(private val key: (index: Int, item: Any?) -> Any, private val items: List<*>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
