/*
 * Exposes a map-valued flow as a flow of one key's result: each collect starts a new collection of
 * the source through MoviesStateCollector, so every map emission becomes that key's entry or
 * Loading.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoviesStateFlow(
    private val source: Flow<Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>>,
    private val tagsKey:String
) : Flow<NetworkResult<List<MovieResult.DataMovie.Item>>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<List<MovieResult.DataMovie.Item>>>) {
        source.collect(MoviesStateCollector(collector, tagsKey))
    }
}
