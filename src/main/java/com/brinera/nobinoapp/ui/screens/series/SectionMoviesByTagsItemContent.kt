/*
 * Item content for a lazy list of sections. For position i it reads that section and looks up, in
 * moviesByTags, the movies stored under the comma-joined form of its tags. An index outside items
 * throws.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.brinera.nobinoapp.data.model.prducts.Section

class SectionMoviesByTagsItemContent(private val items: List<Section.Data>, private val moviesByTags: Map<String, List<Any>>?) :  @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val data = items[i]

        // Tags join with commas in list order, so tags [a, b] look up "a,b", not "b,a".
        val key = data.tags.joinToString(",")
        // A null map or an absent key both give an empty list.
        val movies: List<Any> = moviesByTags?.get(key) ?: emptyList<Any>()
    }
}
