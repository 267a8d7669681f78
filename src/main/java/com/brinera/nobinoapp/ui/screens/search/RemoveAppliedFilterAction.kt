/*
 * When invoked, removes one applied filter through SearchViewModel, serving as an applied-filter
 * chip's onRemove. The filter and view model are fixed at construction, so an instance always
 * removes the same filter.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.viewmodel.SearchViewModel

internal class RemoveAppliedFilterAction(
    private val filter: Filter,
    private val searchViewModel: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        // Every branch calls removeFilter. Only GENRE and COUNTRY log, and they log different ids.
        // A new FilterType needs a branch here because when over an enum must be exhaustive.
        when (filter.filterType) {
            FilterType.GENRE -> {
                Log.d("Filter2", "removing ${filter.filterTagid}")
                // removeFilter receives the whole Filter, so SearchViewModel decides how to match
                // the entry to remove.
                searchViewModel.removeFilter(filter)
            }
            FilterType.COUNTRY -> {
                Log.d("Filter2", "removing ${filter.filterId}")
                searchViewModel.removeFilter(filter)
            }
            // The remaining types take no extra step before removal.
            FilterType.YEAR -> searchViewModel.removeFilter(filter)
            FilterType.ACTOR -> searchViewModel.removeFilter(filter)
            FilterType.SORT -> searchViewModel.removeFilter(filter)
            FilterType.AUDIO -> searchViewModel.removeFilter(filter)
            FilterType.SUBTITLE -> searchViewModel.removeFilter(filter)
        }
    }
}
