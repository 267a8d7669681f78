/*
 * Turns an item-based key lambda into one looked up by index.
 */
package com.brinera.nobinoapp.ui.screens.demo

private fun CountrySelectionItemKey(
    key: (item: Any?) -> Any,
    items: List<*>
) = { index: Int ->
    key.invoke(items[index])
}
