/*
 * Reloads all movie data for the given tags and resets the background, and leaves any refreshing
 * flag untouched.
 */
package com.brinera.nobinoapp.ui.screens.product

import com.brinera.nobinoapp.viewmodel.HomeViewModel

import kotlinx.coroutines.CoroutineScope

class MovieScreenHomeOrginalSwipeRefresh(
    private val viewModel: HomeViewModel,
    private val tags: List<Int>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fetchAllMovieData(tags)
        viewModel.resetBackground()
    }
}
