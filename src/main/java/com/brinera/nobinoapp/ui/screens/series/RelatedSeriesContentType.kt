/*
 * Adapts a per-item content-type function into an index-based one by passing it items[index].
 */
package com.brinera.nobinoapp.ui.screens.series

class RelatedSeriesContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
