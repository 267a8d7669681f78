/*
 * A function that ignores its argument and always returns null as the key.
 */
package com.brinera.nobinoapp.ui.screens.demo

object NullChipKey : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return null
    }
}
