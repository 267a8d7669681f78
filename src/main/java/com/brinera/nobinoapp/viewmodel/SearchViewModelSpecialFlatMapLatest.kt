/*
 * Turns one FilterState into a stream of paged search results: a Pager over
 * SearchViewModelSearchedMoviesSource, with repeated consecutive PagingData dropped, cached in a
 * coroutineScope and emitted into the caller's collector.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.ui.screens.search.model.FilterState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<PagingData<MovieResult.DataMovie.Item>>.searchViewModelSpecialFlatMapLatest(
    viewModel: SearchViewModel,
    state: FilterState
) = coroutineScope {
    // initialLoadSize equals pageSize, so the first load asks for 18 items instead of Paging's
    // default of three pages.
    val pagerFlow = Pager(
        config = PagingConfig(
            pageSize = 18,
            enablePlaceholders = false,
            initialLoadSize = 18
        ),
        pagingSourceFactory = SearchViewModelSearchedMoviesSource(viewModel, state)
    ).flow
        .distinctUntilChanged()
        .cachedIn(this)
    // Keeps emitting until this collection is cancelled, which ends the pager's cache too.
    emitAll(pagerFlow)
}
