/*
 * Adds one lazy-list item per filter, each showing a FilterChip labelled with the filter's name,
 * and sends chip clicks to the bottom sheet filter action.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.ui.screens.demo.FilterChip
import com.brinera.nobinoapp.viewmodel.SearchViewModel

// One chip per selected filter; clicking a chip removes it
internal fun LazyListScope.selectedFilterItems(
    filters: List<Filter>,
    searchViewModel: SearchViewModel
) {
    items(filters) { filter ->
        FilterChip(filter.filterName) {
            // Only genre filters are actually removed; the action ignores clicks on filters of any
            // other type.
            BottomSheetSearchnewFilterAction(filter, searchViewModel)
        }
    }
}
