/*
 * Maps a list index to a content type by passing the item at that index to the supplied
 * contentType function.
 */
package com.brinera.nobinoapp.ui.screens.series

internal class SectionItemWithMoviesAltContentTypeLookup(private val contentType: (item: Any?) -> Any?, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
