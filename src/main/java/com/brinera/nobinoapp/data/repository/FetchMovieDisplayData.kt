/*
 * Builds one MovieDisplayData per category ID by running a two-step lookup concurrently for each
 * ID: getMoviesTag loads the category, then fetchMoviesByTag2 loads movies for the first tag of
 * that category. A failed or empty step yields null for that ID. The nulls are dropped after all
 * lookups finish, so the result can be shorter than tagIds but keeps their relative order.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieDisplayData

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

suspend fun HomeRepository.fetchMovieDisplayData(tagIds: List<Int>): List<MovieDisplayData> {
    return coroutineScope {
        Timber.d("fetchMovieDisplayData: Started with tagIds: $tagIds")
        // Each ID gets its own async child, and awaitAll waits for all of them; if one throws,
        // coroutineScope cancels the others and rethrows.
        tagIds.map { categoryId ->
            async {
                Timber.d("Processing tag ID: $categoryId")
                val movieCatResult = getMoviesTag(categoryId)
                if (movieCatResult is NetworkResult.Success) {
                    Timber.d("fetchMovieDisplayData: Success for tag ID: $categoryId")
                    val movieCatData = movieCatResult.data?.movieCatData
                    Timber.d("MovieCatData for tag ID $categoryId: $movieCatData")

                    // Extract a single tag from movieCatData.tags
                    val tags = movieCatData?.tags ?: emptyList()
                    Timber.d("Tags for tag ID $categoryId: $tags")

                    // singleTag is null both when the list is empty and when its first element is
                    // null, and in either case this ID contributes nothing.
                    val singleTag = tags.firstOrNull()

                    if (singleTag == null) {
                        Timber.d("No valid tags found for tag ID: $categoryId")
                        return@async null
                    }

                    // Fetch movies for the single tag
                    val moviesResult = fetchMoviesByTag2(singleTag)
                    if (moviesResult is NetworkResult.Success) {
                        Timber.d("fetchMoviesByTag2: Success for tag: $singleTag")
                        // Log details of each movie item
                        moviesResult.data?.movieInfo?.items?.forEach { movieItem ->
                            Timber.d("Movie Item: ${movieItem?.name}")
                        }
                        val movieResult = moviesResult.data
                        // movieCatData was read through a safe call, so it can be null even after
                        // a successful category request; movieItems falls back to an empty list
                        // when the response has no items.
                        if (movieCatData != null && movieResult != null) {
                            MovieDisplayData(
                                movieCat = movieCatData,
                                movieResult = movieResult,
                                movieItems = movieResult.movieInfo?.items ?: emptyList()
                            )
                        } else {
                            null
                        }
                    } else {
                        Timber.d("fetchMoviesByTag2: Failed for tag: $singleTag")
                        null
                    }
                } else {
                    Timber.d("fetchMovieDisplayData: Failed for tag ID: $categoryId")
                    null
                }
            }
        }.awaitAll().filterNotNull()
    }
}
