/*
 * Turns a paged movie request for one tag into a Flow that emits Loading, waits one second, runs
 * the request through safeApiCall, then emits one final state.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

fun HomeRepository.fetchMoviesByTag(tag: String): Flow<NetworkResult<List<MovieResult.DataMovie.Item>>> = flow {
    Timber.d("Fetching movies for tag: $tag")
    emit(NetworkResult.Loading())
    delay(1000L)

    val response = safeApiCall { fetchMoviesWithPages(tag) }
    Timber.d("fetchMoviesByTag${response.message}")
    emit(when (response) {
        is NetworkResult.Success -> {
            // Missing data, movie info or items give an empty success list, and null entries are
            // dropped.
            val items = response.data?.movieInfo?.items?.filterNotNull() ?: emptyList()
            NetworkResult.Success(items)
        }
        is NetworkResult.Error -> NetworkResult.Error(response.message.toString())
        is NetworkResult.Loading -> NetworkResult.Loading()
    })
}
