/*
 * Adds one lazy-list item for a single tag. The item holds a header naming the tag, then a
 * spinner, the tag's movie slider or nothing, depending on that tag's current network result.
 * Results for all tags share one map state. This function only reads that map, so whatever writes
 * it decides what each tag shows.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.theme.nobinoLarge

/**
 * Emits a single lazy item: the tag header, then content chosen by that tag's entry in the state
 * map.
 */
internal fun LazyListScope.sliderByTagItem(
    tag: Int,
    navController: NavHostController,
    moviesByTagState: State<Map<Int, NetworkResult<List<MovieResult.DataMovie.Item>>>>
) {
    // Header and content sit in the same item, so they scroll and are recycled together.
    item {
        Text(
            text = "Tag: $tag",
            style = MaterialTheme.typography.nobinoLarge
        )
        // Reading the map's value inside the item makes this item recompose when the map is
        // replaced. A tag missing from the map, or an Error, shows only the header.
        when (val result = moviesByTagState.value[tag]) {
            is NetworkResult.Loading -> {
                // While this tag is loading, the spinner is centered in the space the item is
                // given.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.padding(8.dp))
                }
            }
            is NetworkResult.Success -> {
                // Success with null data renders nothing below the header.
                result.data?.let { SliderByMoveTag(it, navController) }
            }
            is NetworkResult.Error -> {}
            null -> {}
        }
    }
}
