/*
 * Picks one tag key's result out of each emitted map and forwards it to the wrapped collector.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class MoviesStateCollector(
    private val collector:FlowCollector<NetworkResult<List<MovieResult.DataMovie.Item>>>,
     private val tagsKey:String
): FlowCollector<Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>> {
    override suspend fun emit(value: Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>) {
        // A map without the key gives a fresh Loading, so downstream sees loading until a result
        // is stored under that key.
        val result = value.get(tagsKey) ?: NetworkResult.Loading()
        collector.emit(result)
    }

}
