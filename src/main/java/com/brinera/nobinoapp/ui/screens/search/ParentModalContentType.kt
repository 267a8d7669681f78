/*
 * Adapts an item-based content-type function so it can be looked up by list index.
 */
package com.brinera.nobinoapp.ui.screens.search

class ParentModalContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
