/*
 * Turns an index into a content type by applying contentType to the item at that index; an
 * out-of-range index throws.
 */
package com.brinera.nobinoapp.ui.screens.product

import kotlin.jvm.functions.Function1

class MovieScreenHomeContentType(private val contentType: (item:Any?)->Any?, private val items:List<Any?>):Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
