/*
 * Maps an item index to a content type. It only checks that the index is in range and always gives
 * null.
 */
package com.brinera.nobinoapp.ui.screens.home

class NobinoCenterScaleSectionContentType(

    private val items: List<Any>

) : (Int) -> Any? {

    // The item is read for bounds checking only; no content type is set.
    override operator fun invoke(index: Int): Any? {

        items[index]

        // Null puts every item into one shared content type for reuse.
        return null

    }

}
