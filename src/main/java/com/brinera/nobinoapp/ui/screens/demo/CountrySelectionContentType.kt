/*
 * Adapts an item-based content type lambda into an index-based one.
 */
package com.brinera.nobinoapp.ui.screens.demo

private fun CountrySelectionContentType(
    contentType: (item: Any?) -> Any?,
    items: List<*>
) = { index: Int ->
    contentType.invoke(items[index])
}
