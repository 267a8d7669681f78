/*
 * Publishes a loaded movie page to the _moviesFlow state, then clears the loading flag and logs
 * success.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingData

import com.brinera.nobinoapp.data.model.prducts.MovieResult

import timber.log.Timber

internal fun HomeViewModel.applyMoviesPage(data: PagingData<MovieResult.DataMovie.Item>) {
    _moviesFlow.value = data
    _isLoading.value = false
    Timber.d("Data loaded successfully.")
}
