/*
 * Wraps the repository's section titles for the given tag ids as a callable async block, so
 * fetchAllMovieSection can run it alongside the other home requests.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieSectionByTitle
import kotlinx.coroutines.CoroutineScope

internal class FetchAllMovieSectionMoviesFlow(private val vm : HomeViewModel , private val tagId : List<Int>) : suspend (CoroutineScope) -> NetworkResult<List<MovieSectionByTitle>> {
    override suspend operator fun invoke(scope: CoroutineScope): NetworkResult<List<MovieSectionByTitle>> {
        // The list is always wrapped in Success, even when empty; any repository exception
        // propagates to the caller.
        return NetworkResult.Success(vm.repository.fetchMovieTitleSection(tagId))
    }
}
