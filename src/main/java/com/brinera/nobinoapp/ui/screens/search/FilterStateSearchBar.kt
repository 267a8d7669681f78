/*
 * Bridges the search screen's FilterState to SearchBarWithSuggestions. It reads the query, the
 * applied-filter count and the selected genre ids from the state, and builds three remembered
 * callbacks. Tapping the filter button only sets isParentSheetVisible to true. Typing and picking
 * a suggestion both go to SearchViewModel.onSearchQueryChanged, so a pick replaces the query with
 * the item's name. The movies paging items are only logged here; suggestions are loaded separately
 * further down from the genre string and the query.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.ui.screens.search.model.FilterState
import com.brinera.nobinoapp.viewmodel.SearchViewModel

@Composable
fun FilterStateSearchBar(
    movies: LazyPagingItems<MovieResult.DataMovie.Item>,
    searchViewModel: SearchViewModel,
    filterState: State<FilterState>,
    isParentSheetVisible: MutableState<Boolean>
) {
    // Logs on every recomposition of this function, with the current number of paged movies.
    Log.d("saerch", "Composite ${movies.itemCount}")

    // Reading filterState.value here makes this content recompose whenever the filter state
    // changes.
    val searchQuery = filterState.value.searchQuery
    // The badge count is the size of appliedFilters, so three applied filters show 3.
    val filtersCount = filterState.value.appliedFilters.size

    // The selected genre ids are joined with commas, so ids 3 and 7 give "3,7". The result is
    // passed as totalItems.
    val selectedGenres = filterState.value.selectedGenreIds.joinToString(",")

    // Search bar with a badge for the number of applied filters
    val onFilterButtonClick = remember {
        {
            // remember with no keys keeps this lambda for as long as this content stays
            // composed.
            isParentSheetVisible.value = true
        }
    }
    // Keyed on searchViewModel, so a different view model gets a new lambda that points at it.
    val onSearchQueryChange = remember(searchViewModel) {
        {
                newQuery: String ->
            searchViewModel.onSearchQueryChanged(newQuery)
        }
    }
    val onSuggestionClick = remember(searchViewModel) {
        {
                // The picked item's name, converted with toString, becomes the new query text.
                selected: MovieResult.DataMovie.Item ->


            searchViewModel.onSearchQueryChanged(selected.name.toString())
        }
    }
    SearchBarWithSuggestions(
        searchQuery = searchQuery,
        filtersCount = filtersCount,
        onFilterButtonClick = onFilterButtonClick,
        onSearchQueryChange = onSearchQueryChange,
        onSuggestionClick = onSuggestionClick,
        viewModel = searchViewModel,
        totalItems = selectedGenres
    )
}
