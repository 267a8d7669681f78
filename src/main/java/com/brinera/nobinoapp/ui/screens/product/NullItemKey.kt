package com.brinera.nobinoapp.ui.screens.product

/**
 * A key function that returns null for every item, including non-null ones.
 */
object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
