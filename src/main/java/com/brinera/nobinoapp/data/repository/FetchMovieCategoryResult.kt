package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import timber.log.Timber

suspend fun HomeRepository.fetchMovieCategoryResult(id: Int): NetworkResult<MovieResult> {
    // Becomes the string "null" when the tag lookup did not succeed
    val tags = getMoviesTag(id).let { result ->
        when (result) {
            is NetworkResult.Success -> result.data?.movieCatData?.tags
            else -> null
        }
    }?.joinToString(",").toString()
    Timber.d("fetchMoviesForTags-----$tags")
    // A failed tag lookup does not stop this call; the movie request still runs with that text.
    return fetchMoviesByTag2(tags)
}
