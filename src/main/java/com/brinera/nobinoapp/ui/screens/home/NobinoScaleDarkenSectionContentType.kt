/*
 * Supplies a content type for each position of a lazy list. Every valid index yields the same
 * null, so items differ only by their keys.
 */
package com.brinera.nobinoapp.ui.screens.home

class NobinoScaleDarkenSectionContentType(

    private val items: List<Any?>

) : (Int) -> Any? {

    // The item is read for bounds checking only; no content type is set.
    override operator fun invoke(index: Int): Any? {

        items[index]

        // Null means all items share one content type for composition reuse.
        return null

    }

}
