/*
 * Turns search filters into a stream of paged titles and hands it to a collector. When both query
 * and tag are blank, the pager pages MoviesPagingSource over params directly; otherwise it logs
 * the filters and gives each new source params.copy(). Both branches load 18 items per page with
 * no placeholders, drop consecutive equal PagingData, and cache in the coroutineScope, which lives
 * only until emitAll returns.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinera.nobinoapp.data.model.search.SearchParams
import com.brinera.nobinoapp.data.source.MoviesPagingSource
import com.brinera.nobinoapp.data.source.Title
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

/**
 * Forwards a paging flow built from params to collector, and stays suspended while that flow is
 * collected; the pager's cache ends with that collection.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun SearchViewModel.searchParamsFlow(
    collector: FlowCollector<PagingData<Title>>,
    params: SearchParams,
) = coroutineScope {
    // The two branches differ only in the log line and in passing params versus params.copy() to
    // each source.
    val pagingFlow: Flow<PagingData<Title>> =
        if (params.query.isBlank() && params.tag.isBlank()) {
            // pagingSourceFactory runs again on every invalidation, so each refresh gets a fresh
            // MoviesPagingSource reading from repo.
            Pager(
                config =
                    PagingConfig(
                        pageSize = 18,
                        enablePlaceholders = false,
                        initialLoadSize = 18,
                    ),
                pagingSourceFactory = { MoviesPagingSource(repo, params) },
            ).flow.distinctUntilChanged().cachedIn(
                this,
            )
        } else {
            Timber.d(
                "Searching with query: ${params.query}, tag: ${params.tag}," +
                    " category: ${params.category}, countries: ${params.countries}" +
                    "startYear: ${params.startYear}, endYear: ${params.endYear}",
            )
            Pager(
                config =
                    PagingConfig(
                        pageSize = 18,
                        enablePlaceholders = false,
                        initialLoadSize = 18,
                    ),
                pagingSourceFactory = {
                    MoviesPagingSource(
                        repo,
                        params.copy(),
                    )
                },
            ).flow.distinctUntilChanged().cachedIn(
                this,
            )
        }
    // emitAll suspends until downstream stops collecting, and only then does coroutineScope return
    // and cancel the cached pager.
    collector.emitAll(pagingFlow)
}
