/*
 * Key function that ignores its item and always returns null.
 */
package com.brinera.nobinoapp.ui.screens.search

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
