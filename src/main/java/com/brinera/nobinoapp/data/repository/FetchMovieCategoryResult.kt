package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import timber.log.Timber

suspend fun HomeRepository.fetchMovieCategoryResult(id: Int): NetworkResult<MovieResult> {
    // A tag lookup that did not succeed is the result, with its message and HTTP code
    val tags = getMoviesTag(id).let { result ->
        when (result) {
            is NetworkResult.Success -> result.data?.movieCatData?.tags
            else -> return NetworkResult.Error(result.message, result.code)
        }
    }?.joinToString(",").toString()
    Timber.d("fetchMoviesForTags-----$tags")
    return fetchMoviesByTag2(tags)
}
