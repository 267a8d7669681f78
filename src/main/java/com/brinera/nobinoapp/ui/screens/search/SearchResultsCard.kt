/*
 * Wraps the paged search results in a Material card. Invoking it builds a SearchResultsColumn from
 * the same results, click callback and expanded flag, and invokes that column inside the card's
 * content.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

internal class SearchResultsCard(
    private val searchResults: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope
    ) {
        // With a bare Modifier, the card wraps its results column instead of taking the fixed 100
        // dp height the suggestions card uses.
        Card(
            modifier = Modifier
        ) {
            // Here this is the card's ColumnScope, which is passed on to the column as its
            // cardScope.
            SearchResultsColumn(
                searchResults,
                onSuggestionClick,
                expandedState
            ).invoke(this)
        }
    }
}
