/*
 * Adapts an item-based content-type function to an index-based one by looking up items[index].
 */
package com.brinera.nobinoapp.ui.screens.demo

@Suppress("DEPRECATION")
class FilterSelectionDialogItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
