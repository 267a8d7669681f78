/*
 * Turns an index into a lazy-list key by applying key to the item at that index.
 */
package com.brinera.nobinoapp.ui.screens.product

import kotlin.jvm.functions.Function1

class MovieScreenHomeKey(private val key: (item:Any?)->Any, private val items:List<Any?>):Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
