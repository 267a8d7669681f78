/*
 * Runs one pull-to-refresh cycle: it refetches movie data for the tags, resets the background,
 * then clears the refreshing flag.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.runtime.MutableState

import com.brinera.nobinoapp.viewmodel.HomeViewModel

import kotlinx.coroutines.CoroutineScope

class MovieScreenHomeOrginalOnRefresh(
    private val viewModel: HomeViewModel,
    private val tags: List<Int>,
    private val isRefreshing: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fetchAllMovieData(tags)
        viewModel.resetBackground()
        // The flag is cleared only after both view model calls return.
        isRefreshing.value = false
    }
}
