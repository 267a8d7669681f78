/*
 * Adapts a per-item content-type function to the index-based lookup that a lazy list uses.
 */
package com.brinera.nobinoapp.ui.screens.search

class FilterTypesContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Turns a list position into that item's content type. The index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
