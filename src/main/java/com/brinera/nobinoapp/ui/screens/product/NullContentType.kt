/*
 * Used as a lazy-list content-type function, it puts every item under one shared type.
 */
package com.brinera.nobinoapp.ui.screens.product

/**
 * A content-type function that returns null for every item, including non-null ones.
 */
object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
