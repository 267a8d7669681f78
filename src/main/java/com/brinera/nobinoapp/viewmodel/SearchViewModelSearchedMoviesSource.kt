/*
 * Acts as a pagingSourceFactory that builds a fresh SearchDataSource from one fixed FilterState on
 * each invoke, so every refresh of the pager queries with the same filters.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.source.SearchDataSource
import com.brinera.nobinoapp.ui.screens.search.model.FilterState

internal class SearchViewModelSearchedMoviesSource(
    private val viewModel: SearchViewModel,
    private val currentState: FilterState
) : () -> PagingSource<Int, MovieResult.DataMovie.Item> {
    override fun invoke(): PagingSource<Int, MovieResult.DataMovie.Item> {
        // Each id list is joined with commas, so genre ids 3 and 7 give the tag "3,7"; yearFrom
        // and yearTo are read from selectedYears at 0 and 1.
        return SearchDataSource(
            repository = viewModel.repository,
            tag = currentState.selectedGenreIds.joinToString(","),
            category = listOf("SERIES,MOVIE,COURSE,CERTIFICATED_COURSE"),
            countries = currentState.selectedCountryIds.joinToString(","),
            query = currentState.searchQuery,
            pageSize = 18,
            actorIds = currentState.selectedActorIds.joinToString(","),
            subtitleIds = currentState.selectedSubtitleIds.joinToString(","),
            audioIds = currentState.selectedAudioIds.joinToString(","),
            yearFrom = currentState.selectedYears[0],
            yearTo = currentState.selectedYears[1]
        )
    }
}
