/*
 * Renders one paged search suggestion as a clickable text row; a click passes the item to the
 * callback, collapses the suggestion list through the shared expanded flag and writes the item's
 * name into the shared text field state.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * Item ساختار هر پیشنهاد - با منطق انتخاب
 */
internal class SearchBoxResultItem(
    private val searchResults: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val textFieldValueState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Reading with get marks this index as accessed, so paging may load nearby pages; it
        // returns null for placeholders not loaded yet.
        val suggestion = searchResults.get(index)
        // A null placeholder draws nothing, leaving the row empty until its page arrives.
        suggestion?.let { sug ->
            SuggestionTextItem(
                text = sug.name.toString(),
                onClick = {
                    onSuggestionClick(sug)
                    expandedState.value = false
                    textFieldValueState.value = sug.name.toString()
                }
            )
        }
    }
}
