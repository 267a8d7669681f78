/*
 * Forwards paged movie items for a category to the caller's collector. Every page, the first
 * included, holds 28 items, loaded via ProductBySpecialCategoryDataSource with the view model's
 * repository and listingTag.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.source.ProductBySpecialCategoryDataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class CategoryIdPagingOrEmptyMapper(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<MovieResult.DataMovie.Item>>,
        categoryId: String?
    ) {
        // Null or blank ids get one empty PagingData rather than no emission. The flow is not
        // cachedIn, so each PagingSource creation, first or after invalidation, is logged.
        val pagingFlow =if (!categoryId.isNullOrBlank()) Pager(
            config = PagingConfig(pageSize = 28, enablePlaceholders = false, initialLoadSize = 28),
            pagingSourceFactory = {
                Timber.d("Creating new PagingSource for categoryId: $categoryId")
                ProductBySpecialCategoryDataSource(viewModel.repository, categoryId, viewModel.listingTag, "", "")
            }
        ).flow else flowOf(
            PagingData.empty())
        collector.emitAll(pagingFlow)
    }

}
