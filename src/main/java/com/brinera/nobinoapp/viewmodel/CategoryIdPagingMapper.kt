/*
 * Turns a nullable category id into paged movie items and forwards them to the caller's collector.
 * Pages of 20 come from the home view model's repository through
 * ProductBySpecialCategoryDataSource.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.source.ProductBySpecialCategoryDataSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class CategoryIdPagingMapper(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<MovieResult.DataMovie.Item>>,
        categoryId: String?
    ) = coroutineScope {
        val pagingFlow = if (categoryId != null) {
            // cachedIn keeps loaded pages for later collectors until this call's collection ends.
            // Every call builds its own Pager and cache.
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = {
                    ProductBySpecialCategoryDataSource(viewModel.repository, categoryId, "")
                }
            ).flow.cachedIn(this)
        } else {
            // A null id emits no PagingData at all, so the collector receives nothing and the call
            // returns at once.
            emptyFlow()
        }
        // Suspends this call for as long as the paging flow keeps emitting.
        collector.emitAll(pagingFlow)
    }
}
