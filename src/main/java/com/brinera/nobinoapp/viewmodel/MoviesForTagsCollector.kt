/*
 * Stores each emitted movie-list result in the view model's map under tagsKey, then writes the tag
 * string and the current time into saved state as the last tags fetched and when.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MoviesForTagsCollector(
    private val viewModel: ProductsViewModel,
    private val tagString:StringBuilder,
    private val tagsKey:String
) : FlowCollector<NetworkResult<List<MovieResult.DataMovie.Item>>> {

    override suspend fun emit(value: NetworkResult<List<MovieResult.DataMovie.Item>>) {
        // update builds a new map, replacing any earlier entry for tagsKey and keeping other keys.
        viewModel._moviesByTagKey.update { current ->
            current + (tagsKey to value)
        }
        viewModel.savedStateHandle[viewModel.KEY_LAST_TAGS] = tagString.toString()
        viewModel.savedStateHandle[viewModel.KEY_LAST_TIME] = System.currentTimeMillis()
    }
}
