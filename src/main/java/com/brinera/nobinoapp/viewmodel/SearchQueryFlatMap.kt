/*
 * Pages search results for a free-text query into a collector. A blank query emits one empty
 * PagingData and finishes at once; any other query runs SearchQueryPagingSource in 18-item pages
 * without placeholders, cached in the coroutineScope that ends once emitAll returns.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinera.nobinoapp.data.source.SearchQueryPagingSource
import com.brinera.nobinoapp.data.source.Title
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Forwards the chosen flow to collector, and stays suspended while it is collected; the pager's
 * cache ends with that collection.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun SearchViewModel.searchQueryFlow(
    collector: FlowCollector<PagingData<Title>>,
    query: String,
) = coroutineScope {
    val pagingFlow: Flow<PagingData<Title>> =
        if (query.isBlank()) {
            // flowOf emits this single value and completes, so emitAll returns right away and no
            // source or repo call is made.
            flowOf(PagingData.empty())
        } else {
            // Unlike searchParamsFlow, there is no distinctUntilChanged here, so equal consecutive
            // PagingData pass through to the collector.
            Pager(
                config =
                    PagingConfig(
                        pageSize = 18,
                        enablePlaceholders = false,
                        initialLoadSize = 18,
                    ),
                pagingSourceFactory = { SearchQueryPagingSource(repo, query) },
            ).flow.cachedIn(this)
        }
    collector.emitAll(pagingFlow)
}
