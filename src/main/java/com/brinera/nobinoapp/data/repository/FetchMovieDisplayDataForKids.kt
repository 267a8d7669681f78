/*
 * Builds one MovieDisplayData per category ID concurrently, but passes all non-null tags of each
 * category to fetchMoviesByTagForkids in a single request. A failed request, missing data or empty
 * tag list yields null for that ID. The nulls are dropped after all lookups finish, keeping the
 * input order.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieDisplayData

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

suspend fun HomeRepository.fetchMovieDisplayDataForKids(tagIds: List<Int>): List<MovieDisplayData> {
    return coroutineScope {
        tagIds.map { categoryId ->
            async {
                val movieCatResult = getMoviesTag(categoryId)
                if (movieCatResult is NetworkResult.Success) {
                    val movieCatData = movieCatResult.data?.movieCatData
                    if (movieCatData == null) {
                        return@async null
                    }

                    // Extract a list of tags from movieCatData.tags
                    val tags = movieCatData.tags?.filterNotNull()
                    if (tags.isNullOrEmpty()) {
                        Timber.d("No valid tags found for category ID: $categoryId")
                        return@async null
                    }

                    // Fetch movies for all tags
                    val moviesResult = fetchMoviesByTagForkids(tags)
                    if (moviesResult is NetworkResult.Success) {
                        val movieResult = moviesResult.data
                        // Null movie items are filtered out as well, so movieItems holds only
                        // non-null entries.
                        if (movieResult != null) {
                            MovieDisplayData(
                                movieCat = movieCatData,
                                movieResult = movieResult,
                                movieItems = movieResult.movieInfo?.items?.filterNotNull() ?: emptyList()
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }.awaitAll().filterNotNull()
    }
}
