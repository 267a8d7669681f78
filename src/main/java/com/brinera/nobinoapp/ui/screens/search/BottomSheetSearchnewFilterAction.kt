/*
 * Handles a click on a selected filter chip according to its filter type: genre filters are
 * removed from the search view model, and every other type does nothing.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.viewmodel.SearchViewModel

internal fun BottomSheetSearchnewFilterAction(
    filter: Filter,
    searchViewModel: SearchViewModel
) {
    when (filter.filterType) {
        // Clicks on chips of these six types leave the selection unchanged.
        FilterType.YEAR -> {}
        FilterType.ACTOR -> {}
        FilterType.SORT -> {}
        FilterType.AUDIO -> {}
        FilterType.SUBTITLE -> {}
        FilterType.COUNTRY -> {}
        FilterType.GENRE -> {
            Log.d("Filter2", "removing ${filter.filterTagid}")
            // Passes a new Filter that copies the name and tag id and has its type set to GENRE.
            searchViewModel.removeFilter(
                Filter(
                    filterName = filter.filterName,
                    filterType = FilterType.GENRE,
                    filterTagid = filter.filterTagid
                )
            )
        }
    }
}
