/*
 * Supplies paging sources for a filter-only search over all product kinds, built from a
 * SearchParams fixed at construction.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.SearchParams
import com.brinera.nobinoapp.data.source.SearchDataSource

/**
 * Ignores params.query and params.category. It always sends an empty query and the fixed category
 * list.
 */
internal class SearchViewModelMoviesFlowFilterSource(
    private val viewModel: SearchViewModel,
    private val params: SearchParams
) : () -> PagingSource<Int, MovieResult.DataMovie.Item> {
    /**
     * Each call builds a fresh SearchDataSource from the same params. The tag, countries, persons,
     * sounds, subtitle and both year ends are passed through from params.
     */
    override fun invoke(): PagingSource<Int, MovieResult.DataMovie.Item> {
        // The four categories are one comma-joined string in a single list element, not four
        // elements. Pages hold 18 items.
        return SearchDataSource(
            repository = viewModel.repository,
            tag = params.tag,
            category = listOf("SERIES,MOVIE,COURSE,CERTIFICATED_COURSE"),
            countries = params.countries,
            query = "",
            pageSize = 18,
            actorIds = params.persons,
            subtitleIds = params.subtitle,
            audioIds = params.sounds,
            yearFrom = params.startYear,
            yearTo = params.endYear
        )
    }
}
