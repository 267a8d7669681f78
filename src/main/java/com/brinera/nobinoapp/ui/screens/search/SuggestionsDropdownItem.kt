/*
 * Fills the suggestion card with a lazy list of paged suggestions, one row per index up to
 * itemCount. SuggestionsDropdownList creates a private SuggestionsDropdownItem for each index, and
 * that item reads its suggestion and renders it through SuggestionTextItem. All rows share one
 * click callback and one expanded flag. Choosing any row therefore reports that suggestion first
 * and then clears the flag.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * محتوای Card شامل لیست پیشنهادها.
 */
internal class SuggestionsDropdownList(
    private val suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    /**
     * The rows are given no key, so the LazyColumn tracks them by position; an item that moves to
     * another index takes over the row state at that position.
     */
    @Composable
    operator fun invoke(
        cardScope: ColumnScope
    ) {
        // Fills the height the enclosing card allows, so a long suggestion list scrolls inside the
        // card instead of growing it.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // itemCount counts unloaded placeholders too, so some rows may exist before their data
            // arrives.
            items(suggestions.itemCount) { index: Int ->
                SuggestionsDropdownItem(
                    suggestions,
                    onSuggestionClick,
                    expandedState
                ).invoke(this, index)
            }
        }
    }
}

/**
 * Item ساختار هر پیشنهاد.
 */
private class SuggestionsDropdownItem(
    private val suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    /**
     * The click lambda captures the loaded item itself, not the index, so the callback receives
     * the object that was shown when the row was composed.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // get, unlike peek, tells the pager this index was reached, which lets it load the next
        // page while scrolling.
        val suggestion = suggestions.get(index)
        // A null item is a placeholder that has not loaded yet, so its row shows nothing until the
        // data arrives.
        suggestion?.let { sug ->
            SuggestionTextItem(
                text = sug.name.toString(),
                onClick = {
                    onSuggestionClick(sug)
                    expandedState.value = false
                }
            )
        }
    }
}
