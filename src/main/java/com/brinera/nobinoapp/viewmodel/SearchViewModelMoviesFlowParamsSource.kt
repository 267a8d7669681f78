/*
 * Supplies paging sources for a search that follows a SearchParams fixed at construction field by
 * field, including its query and category.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.SearchParams
import com.brinera.nobinoapp.data.source.SearchDataSource

/**
 * Unlike the filter source, this passes the caller's query and category through and asks for pages
 * of 10 instead of 18.
 */
internal class SearchViewModelMoviesFlowParamsSource(
    private val viewModel: SearchViewModel,
    private val params: SearchParams
) : () -> PagingSource<Int, MovieResult.DataMovie.Item> {
    /**
     * Each call returns a new SearchDataSource; persons, sounds and subtitle go in as actor, audio
     * and subtitle ids, and startYear and endYear go in as the year range.
     */
    override fun invoke(): PagingSource<Int, MovieResult.DataMovie.Item> {
        return SearchDataSource(
            repository = viewModel.repository,
            tag = params.tag,
            category = params.category,
            countries = params.countries,
            query = params.query,
            pageSize = 10,
            actorIds = params.persons,
            subtitleIds = params.subtitle,
            audioIds = params.sounds,
            yearFrom = params.startYear,
            yearTo = params.endYear
        )
    }
}
