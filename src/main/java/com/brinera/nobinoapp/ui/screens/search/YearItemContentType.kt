/*
 * Gives every year row a null content type; an out-of-range index still throws.
 */
package com.brinera.nobinoapp.ui.screens.search

internal class YearItemContentType(
    private val items: List<Int>
):(Int)->Any?{
    override fun invoke(index: Int): Any?{
        items[index]
        return null
    }
}
