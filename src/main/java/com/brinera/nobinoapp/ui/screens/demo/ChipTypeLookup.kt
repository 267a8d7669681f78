/*
 * Turns a list index into the content type that the given function returns for that item.
 */
package com.brinera.nobinoapp.ui.screens.demo

class ChipTypeLookup(private val contentType: Function1<Any?, Any>, private val items: List<Any?>) :
    Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return contentType(items[p1])
    }
}
