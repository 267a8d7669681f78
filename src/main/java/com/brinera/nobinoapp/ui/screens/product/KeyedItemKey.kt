/*
 * Turns a per-item key lambda into a lookup by list index.
 */
package com.brinera.nobinoapp.ui.screens.product

class KeyedItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
