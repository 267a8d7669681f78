/*
 * Builds each row's key from its index and the year stored at it.
 */
package com.brinera.nobinoapp.ui.screens.search

internal class YearItemKey(
    private val key:(index:Int,value:Int)->Any,
    private val items:List<Int>
):(Int)->Any{
    override fun invoke(index: Int): Any {
        return key(index,items[index])
    }
}
