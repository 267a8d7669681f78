/*
 * Requests movies for firstTag and emits them once, paired with tag as the key.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeRepository.tagMovieFlowCollect(
    collector: FlowCollector<Pair<String, List<MovieResult.DataMovie.Item>>>,
    tag: String,
    firstTag: String?
) {
    val response = safeApiCall {
        tagMoviesFetch(firstTag)
    }
    // Any non-success result, or a missing item list, leads to an empty list.
    val movies = (response as? NetworkResult.Success)?.data?.movieInfo?.items
    // Null items are removed before emitting.
    collector.emit(tag to movies?.filterNotNull().orEmpty())
}
