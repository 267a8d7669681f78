/*
 * Adapts an item-based key function so it can be looked up by list index.
 */
package com.brinera.nobinoapp.ui.screens.search

class GenreModalKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
