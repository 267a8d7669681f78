/*
 * Supplies paging sources for a plain text search, holding the SearchViewModel for its repository
 * and the query it was built with.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.source.SearchDataSource

/**
 * Creates a SearchDataSource that searches by query only, without tag, category or country.
 */
internal class SearchViewModelMoviesFlowQuerySource(
    private val viewModel: SearchViewModel,
    private val query: String
) : () -> PagingSource<Int, MovieResult.DataMovie.Item> {
    /**
     * Tag and countries are blank and the category list is empty, so only the query filters
     * results.
     */
    override fun invoke(): PagingSource<Int, MovieResult.DataMovie.Item> {
        // pageSize and the other filters are not passed, so SearchDataSource's own defaults apply
        // to them.
        return SearchDataSource(
            repository = viewModel.repository,
            tag = "",
            category = emptyList(),
            countries = "",
            query = query
        )
    }
}
