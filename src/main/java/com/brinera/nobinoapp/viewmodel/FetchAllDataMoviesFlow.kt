/*
 * Adapts HomeViewModel's movie fetch for the given tag ids into a suspend function value, calling
 * the fetchMovieDisplayData extension imported from the repository package.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.repository.fetchMovieDisplayData
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieDisplayData
import kotlinx.coroutines.CoroutineScope

internal class FetchAllDataMoviesFlow (private val vm : HomeViewModel,private val tagId : List<Int> ) : suspend (CoroutineScope) -> NetworkResult<List<MovieDisplayData>>{
    override suspend operator fun invoke(scope: CoroutineScope): NetworkResult<List<MovieDisplayData>> {
        // The scope is unused, and any list the repository returns becomes Success.
        return NetworkResult.Success(vm.repository.fetchMovieDisplayData(tagId))
    }
}
