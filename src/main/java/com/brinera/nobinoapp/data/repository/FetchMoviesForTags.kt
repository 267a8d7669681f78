/*
 * Loads category results for several tag ids at once, one async call per id, and returns them in
 * input order after all finish.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun HomeRepository.fetchMoviesForTags(tagIds: List<Int>): List<NetworkResult<MovieResult>> = coroutineScope {
    tagIds.map { id ->
        async {
            fetchMovieCategoryResult(id)
        }
    }.awaitAll()
}
