/*
 * Renders one suggestion row as an extension on LazyItemScope, so it can only be called from a
 * lazy list item block. It reads the item at index from the paged suggestions and hands that
 * item's name and a click action to SuggestionTextItem.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.brinera.nobinoapp.data.model.prducts.MovieResult

@Composable
internal fun LazyItemScope.SuggestionItem(
    suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    expanded: MutableState<Boolean>,
    index: Int
) {
    // Indexing LazyPagingItems can trigger loading the next page. A null placeholder renders
    // nothing in this slot.
    val item = suggestions[index] ?: return
    // Picking a suggestion also collapses the dropdown by clearing expanded.
    SuggestionTextItem(
        text = item.name.toString(),
        onClick = {
            onSuggestionClick(item)
            expanded.value = false
        }
    )
}
