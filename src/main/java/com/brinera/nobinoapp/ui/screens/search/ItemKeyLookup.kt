package com.brinera.nobinoapp.ui.screens.search

/**
 * index must lie within items, and key must return a non-null value.
 */
class ItemKeyLookup(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key.invoke(item)
    }

}
