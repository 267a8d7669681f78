/*
 * Turns a per-item content type function into an index-based lookup. Each index must be in range
 * for items.
 */
package com.brinera.nobinoapp.ui.screens.series

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
