/*
 * Pairs each network result from upstream with the one category it was built for, so the results
 * of several categories can be told apart further down the chain.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelTagMapCollector(
    private val downstream: FlowCollector<Pair<MovieCat.MovieCatData, NetworkResult<List<MovieResult.DataMovie.Item>>>>,
    private val tag: MovieCat.MovieCatData
) : FlowCollector<NetworkResult<List<MovieResult.DataMovie.Item>>> {
    override suspend fun emit(value: NetworkResult<List<MovieResult.DataMovie.Item>>) {
        // Every value goes on unchanged next to the same tag, so none is dropped or reordered.
        downstream.emit(tag to value)
    }
}
