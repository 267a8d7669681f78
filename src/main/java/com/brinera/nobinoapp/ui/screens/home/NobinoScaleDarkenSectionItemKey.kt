/*
 * Produces a lazy-list key for a position by passing the index and the item stored there to the
 * supplied key function.
 */
package com.brinera.nobinoapp.ui.screens.home

class NobinoScaleDarkenSectionItemKey(

    private val key: (index: Int, item: Any) -> Any,

    private val items: List<Any>

) : (Int) -> Any {

    /**
     * Throws for an index outside items; every key must stay unique in the list.
     */
    override operator fun invoke(index: Int): Any =

        key(index, items[index])

}
