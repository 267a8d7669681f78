/*
 * Turns a list index into the key that the key function returns for that item.
 */
package com.brinera.nobinoapp.ui.screens.demo

class ChipKeyLookup(private val key: Function1<Any?, Any>, private val items: List<Any?>) :
    Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
