/*
 * A function object that ignores its argument and always returns null.
 */
package com.brinera.nobinoapp.ui.screens.search

object YearModalItemsDefault : (Any?) -> Unit? {
    public override operator fun invoke(item: Any?): Unit? {
        return null
    }
}
