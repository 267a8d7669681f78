package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector for movies of a specific tag. Whenever a `NetworkResult` is emitted,
 * the result is stored in the _moviesByTagId map, associated with the
 * corresponding tagId.
 */
internal class TagMoviesCollector(
    private val viewModel: HomeViewModel,
    private val tagId: Int,
) : FlowCollector<NetworkResult<List<MovieResult.DataMovie.Item>>> {

    override suspend fun emit(result: NetworkResult<List<MovieResult.DataMovie.Item>>) {
        // Each emission overwrites this tag's previous entry, so only the latest result per tag is
        // kept. update reruns the lambda if the map changed meanwhile, so entries for other tags
        // survive.
        viewModel._moviesByTagId.update { current -> current + (tagId to result) }
    }
}
