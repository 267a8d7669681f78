/*
 * Renders one suggestion slot from paged movie results as a full-width clickable text row with
 * 12dp padding. A click passes the item to onSuggestionClick and closes the dropdown. Unlike
 * LoadedSuggestionItem, it always emits a row, even for a slot whose page has not loaded.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

@Composable
internal fun LazyItemScope.PagedSuggestionItem(
    index: Int,
    suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Reading by index lets paging load nearby pages; an item not yet loaded comes back null.
    val suggestion = suggestions[index]
    // A null item or a null name shows the literal text "null".
    val text = suggestion?.name.toString()
    // Rebuilt when the list, index or callback changes.
    val onClick = remember(suggestions, index, onSuggestionClick) {
        {
            // Reads the item again at click time, so an item that loaded after this row was drawn
            // is still delivered. If it is still null, the callback is skipped but the dropdown
            // still closes.
            suggestions[index]?.let { onSuggestionClick(it) }
            // Close the suggestion dropdown after a pick
            expanded.value = false
        }
    }
    // clickable comes before padding, so the whole padded row responds to taps and shows the
    // ripple, not just the text.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp)
    )
}
