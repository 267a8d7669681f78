/*
 * Gives the section list one content type for all positions, so a composed section slot can be
 * reused for any other section.
 */
package com.brinera.nobinoapp.ui.screens.movie

import kotlin.jvm.internal.Lambda

class SectionListScreenBySectionsIndexedItemsContentType(
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    // Every item has the same (null) content type.
    override fun invoke(index: Int): Any? {
        // Reading the element keeps the bounds check, so an invalid index throws even though the
        // result is null.
        items[index]
        return null
    }
}
