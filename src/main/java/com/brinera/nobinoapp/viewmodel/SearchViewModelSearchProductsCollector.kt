package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingData
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation that collects PagingData for searched products and updates the ViewModel's state.
 */
internal class SearchViewModelSearchProductsCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<PagingData<MovieResult.DataMovie.Item>> {
    override suspend fun emit(value: PagingData<MovieResult.DataMovie.Item>) {
        // Each emission overwrites the previous PagingData and is never merged with it.
        viewModel._searchedProducts.value = value
    }
}
