package com.brinera.nobinoapp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * FlatMapLatest step of getMovieFlow: emits empty paging data for a blank [name],
 * otherwise the cached paged search results.
 *
 * @param tag The tag used for fetching movies.
 * @param name The search query.
 */
internal suspend fun FlowCollector<PagingData<MovieResult.DataMovie.Item>>.searchViewModelGetMovieFlowFlatMapLatest(
    viewModel: SearchViewModel,
    tag: String,
    name: String
) = coroutineScope {
    // A blank name skips the pager and emits empty data, so a cleared query shows no results. Only
    // the real pager flow is cached, until this collection ends.
    val pagerFlow = if (name.isBlank()) flowOf(PagingData.empty()) else Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        ),
        pagingSourceFactory = SearchViewModelGetMovieFlowPagingSource(viewModel, tag, name)
    ).flow.cachedIn(this)
    // Keeps emitting until this collection is cancelled, for example when a newer name arrives.
    emitAll(pagerFlow)
}
