/*
 * Turns a lazy-list position into the caller's key by looking up the item at that index and
 * passing both to the key function.
 */
package com.brinera.nobinoapp.ui.screens.home

class NobinoCenterScaleSectionItemKey(

    private val key: (index: Int, item: Any) -> Any,

    private val items: List<Any>

) : (Int) -> Any {

    /**
     * Throws for an index outside items; lazy list keys must be unique.
     */
    override operator fun invoke(index: Int): Any =

        key(index, items[index])

}
