/*
 * Shows the paged suggestions in a full-width card of fixed height with the default Material card
 * elevation. Invoking it builds a SuggestionsDropdownList over the same suggestions, click
 * callback and expanded flag, and passes the card's ColumnScope to that list.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * Suggestion dropdown, meant to be used inside an animated visibility block.
 */
internal class SuggestionsDropdownCard(
    private val suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope
    ) {
        // The fixed 100 dp height limits the size of the dropdown. Longer suggestion lists scroll
        // inside the card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            elevation = CardDefaults.cardElevation()
        ) {
            // Every row shares expandedState with this card, so a tap on any row sets it to false.
            SuggestionsDropdownList(
                suggestions,
                onSuggestionClick,
                expandedState
            ).invoke(this)
        }
    }
}
