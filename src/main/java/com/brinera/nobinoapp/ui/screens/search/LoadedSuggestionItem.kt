/*
 * Renders one paged movie suggestion as a clickable text row. A click calls onSuggestionClick with
 * the item and then closes the dropdown through expanded.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

@Composable
internal fun LazyItemScope.LoadedSuggestionItem(
    index: Int,
    suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Reading by index also tells paging which position is on screen, which can trigger loading of
    // nearby pages.
    val item = suggestions[index]
    // An item that is not loaded yet renders nothing, so the row takes no space until it arrives.
    if (item != null) {
        val itemValue = item.name
        // Tied to the item read when the row was drawn, not re-read at click time.
        val onClick = remember(onSuggestionClick, item) {
            {
                onSuggestionClick(item)
                // Close the suggestion dropdown after a pick
                expanded.value = false
            }
        }
        // A null name still renders, as the text "null".
        SuggestionTextItem(itemValue.toString(), onClick)
    }
}
