/*
 * Adapts a KidsViewModel repository fetch of movie display data for the given tag ids into a
 * suspend function value that receives a CoroutineScope but never uses it.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieDisplayData
import kotlinx.coroutines.CoroutineScope

internal class FetchAllDataForKidsMoviesFlow(private val vm : KidsViewModel, private val tagId : List<Int>) : suspend (CoroutineScope) -> NetworkResult<List<MovieDisplayData>> {
    override suspend operator fun invoke(scope: CoroutineScope): NetworkResult<List<MovieDisplayData>> {
        // Any list the repository returns becomes Success, and an exception from the call
        // propagates to the caller.
        return NetworkResult.Success(vm.repository.fetchMovieDisplayDataForKids(tagId))
    }
}
