/*
 * Acts as the failure step of the home page's tag-to-movies flow: it receives that flow's
 * collector and the thrown error, and only writes the error's message to the log.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomeViewModelFetchTagsErrorHandler() {
    /**
     * Only logs the failure; nothing is emitted to collector, so consumers get no error pair for
     * it.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<MovieCat.MovieCatData, NetworkResult<List<MovieResult.DataMovie.Item>>>>,
        e: Throwable
    ) {
        Timber.e("Error fetching movies: ${e.message}")
    }
}
