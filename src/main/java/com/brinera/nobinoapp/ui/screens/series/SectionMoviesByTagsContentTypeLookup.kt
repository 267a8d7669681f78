/*
 * Adapts a per-item content-type function to the index-based form that a lazy list's items(count,
 * contentType) takes, by applying it to items[index].
 */
package com.brinera.nobinoapp.ui.screens.series

import com.brinera.nobinoapp.data.model.prducts.Section

/**
 * Maps a list position to its item's content type, which may be null.
 */
class SectionMoviesByTagsContentTypeLookup(private val contentType: (Section.Data) -> Any?, private val items: List<Section.Data>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
