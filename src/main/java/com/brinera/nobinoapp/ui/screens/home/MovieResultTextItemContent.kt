/*
 * Adds one text row per network result, labelled by the kind of result.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult

/**
 * An error with a null message reads "Error: null", because string templates print null as that
 * word.
 */
internal fun LazyListScope.movieResultTextItems(results: List<NetworkResult<MovieResult>>) {
    // One row per result, in list order; a Success with null data shows "No Data".
    items(results) { result ->
        when (result) {
            is NetworkResult.Success -> Text("Movie: ${result.data?.toString() ?: "No Data"}")
            is NetworkResult.Error -> Text("Error: ${result.message}")
            is NetworkResult.Loading -> Text("Loading...")
        }
    }
}
