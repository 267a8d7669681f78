/*
 * Maps a list index to the key computed for the item there; indexes outside the list throw.
 */
package com.brinera.nobinoapp.ui.screens.search

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}
