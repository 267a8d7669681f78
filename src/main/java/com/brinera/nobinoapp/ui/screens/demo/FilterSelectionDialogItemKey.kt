/*
 * Maps an index to a key by applying the key function to items[index].
 */
package com.brinera.nobinoapp.ui.screens.demo

@Suppress("DEPRECATION")
class FilterSelectionDialogItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any = key.invoke(items[p1])
}
