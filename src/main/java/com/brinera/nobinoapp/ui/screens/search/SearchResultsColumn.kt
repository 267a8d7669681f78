/*
 * Lays out the paged search results as a lazy vertical list with one SearchResultItem per index,
 * up to itemCount. The results, the click callback and the shared expanded flag go unchanged to
 * every row. Picking any row therefore runs the callback and collapses the same dropdown.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * Column حاوی لیست نتایج
 */
internal class SearchResultsColumn(
    private val searchResults: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    /**
     * A new SearchResultItem is built for each row on each composition, but it only holds
     * references to the shared objects.
     */
    @Composable
    operator fun invoke(
        cardScope: ColumnScope
    ) {
        // With no size modifier, the list takes whatever height the card gives it. There is no
        // fixed 100 dp limit as in the suggestions dropdown.
        LazyColumn {
            // Placeholder rows are included in itemCount and stay empty until loaded.
            items(searchResults.itemCount) { index: Int ->
                SearchResultItem(
                    searchResults,
                    onSuggestionClick,
                    expandedState
                ).invoke(this, index)
            }
        }
    }
}
