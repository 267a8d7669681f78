/*
 * A content type function that returns null for any item, whatever its value.
 */
package com.brinera.nobinoapp.ui.screens.series

internal data object NullItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
