package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetMoviesByTagsErrorHandler(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<MovieResult>>,
        throwable: Throwable
    ) {
        Timber.d("We have Error.......")
        // Any failure puts _moviesByTags in Error with its message; nothing is emitted to the
        // collector for the error.
        viewModel._moviesByTags.value = NetworkResult.Error(throwable.message)
    }
}
