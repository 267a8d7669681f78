/*
 * Supplies a function that returns null for any item.
 */
package com.brinera.nobinoapp.ui.screens.profile

internal object ShowPlansNullKey : Function1<@ParameterName(name = "item") Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
