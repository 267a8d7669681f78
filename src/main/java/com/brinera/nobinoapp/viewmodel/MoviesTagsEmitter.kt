package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the movie tags, stores the result in the private _tags StateFlow
 * so that other parts of the ViewModel can access it, and emits the same
 * result to [collector].
 */
internal suspend fun HomeViewModel.emitMoviesTags(collector: FlowCollector<NetworkResult<MovieCat>>) {
    repository
        .getMoviesTag(1)
        .also {
            // _tags is set before emitting, so it holds the result even if the collector suspends
            // or throws.
            _tags.value = it
        }.let { collector.emit(it) }
}
