/*
 * Adapts a per-item key function to the index-based key lambda a lazy list takes, so each position
 * gets its own section's key.
 */
package com.brinera.nobinoapp.ui.screens.series

import com.brinera.nobinoapp.data.model.prducts.Section

/**
 * Maps a list position to its item's key; an index outside items throws.
 */
class SectionMoviesByTagsKeyLookup(private val key: (Section.Data) -> Any, private val items: List<Section.Data>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
