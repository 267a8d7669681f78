/*
 * Turns one category's flow of network results into a flow of (category, result) pairs by routing
 * each value through a HomeViewModelTagMapCollector.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelTagMapFlow(
    private val upstream: Flow<NetworkResult<List<MovieResult.DataMovie.Item>>>,
    private val tag: MovieCat.MovieCatData
) : Flow<Pair<MovieCat.MovieCatData, NetworkResult<List<MovieResult.DataMovie.Item>>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<MovieCat.MovieCatData, NetworkResult<List<MovieResult.DataMovie.Item>>>>
    ) {
        // Upstream runs only while this is collected, and each collection gets a new wrapper that
        // shares only the fixed tag.
        upstream.collect(
            HomeViewModelTagMapCollector(
                downstream = collector,
                tag = tag
            )
        )
    }
}
