/*
 * A key function that returns null for any item, ignoring the item's value entirely.
 */
package com.brinera.nobinoapp.ui.screens.series

internal data object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
