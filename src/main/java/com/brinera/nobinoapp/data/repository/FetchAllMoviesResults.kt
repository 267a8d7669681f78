/*
 * Fetches movies for every tag concurrently inside one coroutine scope and returns the results in
 * the same order as the input tags.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun HomeRepository.fetchAllMoviesResults(tags: List<String>): List<NetworkResult<MovieResult>> = coroutineScope {
    tags.map { tag -> async { fetchMovies(tag) } }.awaitAll()
}
