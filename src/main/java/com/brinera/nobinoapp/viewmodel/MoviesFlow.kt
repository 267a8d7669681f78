/*
 * Fetches display data for the given tag ids and always wraps it in NetworkResult.Success; any
 * thrown failure propagates to the caller.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.repository.fetchMovieDisplayData
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieDisplayData

internal suspend fun HomeViewModel.fetchMoviesFlow(tagIds:List<Int>): NetworkResult<List<MovieDisplayData>> {
    return NetworkResult.Success(repository.fetchMovieDisplayData(tagIds))
}
