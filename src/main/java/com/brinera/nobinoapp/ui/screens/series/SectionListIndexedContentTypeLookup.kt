/*
 * Gives every index a null content type, but the list read still throws for an index outside the
 * list.
 */
package com.brinera.nobinoapp.ui.screens.series

internal class SectionListIndexedContentTypeLookup(private val items: List<*>) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
