/*
 * Adapts a per-item key function to an index-based lookup, reading the item by position at call
 * time.
 */
package com.brinera.nobinoapp.ui.screens.search

class FilterTypesKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Turns a list position into that item's key. The index must be within items.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
