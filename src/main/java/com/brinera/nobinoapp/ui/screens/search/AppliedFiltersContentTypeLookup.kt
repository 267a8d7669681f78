/*
 * Adapts a per-item content-type function to the index-based form that a lazy list asks for, over
 * Filter items.
 */
package com.brinera.nobinoapp.ui.screens.search

import com.brinera.nobinoapp.data.model.search.Filter

class AppliedFiltersContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Filter>
) : Function1<Int, Any?> {
    /**
     * Turns a list position into that filter's content type. The index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
