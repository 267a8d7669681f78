package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.source.SearchDataSource

/**
 * Helper class to create the SearchDataSource.
 */
internal class SearchViewModelGetMovieFlowPagingSource(
    private val viewModel: SearchViewModel,
    private val tag: String,
    private val name: String
) : () -> PagingSource<Int, MovieResult.DataMovie.Item> {
    /**
     * Pager calls this whenever it needs a fresh source, such as after invalidation, so every call
     * builds a new SearchDataSource.
     */
    override fun invoke(): PagingSource<Int, MovieResult.DataMovie.Item> {
        // Only tag and the query narrow results here.
        return SearchDataSource(
            repository = viewModel.repository,
            tag = tag,
            category = emptyList(), // Not filtering by category in this flow
            countries = "", // Not filtering by country
            query = name // The search query
        )
    }
}
