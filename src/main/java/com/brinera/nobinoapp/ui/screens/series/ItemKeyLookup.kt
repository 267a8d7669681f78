/*
 * Turns a per-item key function into an index-based lookup over items. Each index must be in
 * range.
 */
package com.brinera.nobinoapp.ui.screens.series

internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
