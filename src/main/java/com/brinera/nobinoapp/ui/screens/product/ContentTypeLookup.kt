/*
 * Adapts a per-item content-type lambda into an index-based lookup over items.
 */
package com.brinera.nobinoapp.ui.screens.product

class ContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
