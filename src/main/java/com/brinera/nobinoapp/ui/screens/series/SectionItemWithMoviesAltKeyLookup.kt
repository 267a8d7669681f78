/*
 * Maps a list index to an item key by applying the supplied key function to the item at that
 * index.
 */
package com.brinera.nobinoapp.ui.screens.series

internal class SectionItemWithMoviesAltKeyLookup(private val key: (item: Any?) -> Any, private val items: List<*>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
