/*
 * Creates the suggestion paging flow from the view model and the dropdown's open state, then hands
 * both, with the caller's values, to SearchBarWithBadge.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.collectAsLazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * The search bar with its filter badge and, while the typed text is not empty, the paged
 * suggestions for searchQuery within the genres totalItems (ids joined by commas).
 */
@Composable
fun SearchBarWithSuggestions(
    searchQuery: String,
    filtersCount: Int,
    onFilterButtonClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    viewModel: SearchViewModel,
    totalItems: String,
) {
    // Keyed on the view model, the genre string and the query, so each typed character builds a
    // new flow and paging starts over. Unchanged keys reuse the flow across recompositions.
    val suggestions = remember(viewModel, totalItems, searchQuery) {
        viewModel.getMovieFlow(totalItems, searchQuery)
    }.collectAsLazyPagingItems()
    // Starts closed. remember with no keys keeps the flag across recompositions, and only
    // SearchBarWithBadge changes it.
    val expanded = remember { mutableStateOf(false) }
    Column {
        SearchBarWithBadge(
            suggestions = suggestions,
            color = Color.White,
            onSuggestionClick = onSuggestionClick,
            searchQuery = searchQuery,
            onSearchChange = onSearchQueryChange,
            onBadgeClick = onFilterButtonClick,
            expanded = expanded,
            filterCount = filtersCount,
        )
    }
}
