/*
 * Draws one row of the paged search results as clickable text, reading the item at the given index
 * from the shared LazyPagingItems. The constructor holds the paging items, the click callback and
 * the dropdown's expanded flag. SearchResultsColumn builds one of these per row and invokes it
 * with the row's item scope and index.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * محتوای هر Item از نتایج
 */
internal class SearchResultItem(
    private val searchResults: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // get reports access so further pages load. A null item is an unloaded placeholder and
        // shows nothing. On click, the callback runs before the dropdown collapses.
        val s = searchResults.get(index)
        // The label is name.toString(), so a null name would show as the text null.
        s?.let { suggestion ->
            SuggestionTextItem(
                text = suggestion.name.toString(),
                onClick = {
                    onSuggestionClick(suggestion)
                    expandedState.value = false
                }
            )
        }
    }
}
