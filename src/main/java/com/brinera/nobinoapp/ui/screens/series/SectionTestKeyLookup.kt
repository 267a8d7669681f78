package com.brinera.nobinoapp.ui.screens.series

import com.brinera.nobinoapp.data.model.prducts.Section

/**
 * Maps a list position to its item's key; an index outside items throws.
 */
class SectionTestKeyLookup(private val key: (Section.Data) -> Any, private val items: List<Section.Data>) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
