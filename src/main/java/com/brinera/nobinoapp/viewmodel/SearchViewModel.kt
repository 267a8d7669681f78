/*
 * Keeps the search page's state and turns it into paged results. Editing the text, the filters or
 * the year range rewrites filterState, and every new filterState restarts the product search that
 * feeds searchedProducts. moviesFlow runs separately, from the parameters that updateSearchParams
 * sets. transformLatest drops the work for an older state or parameter set as soon as a newer one
 * arrives.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.data.model.search.SearchParams
import com.brinera.nobinoapp.data.remote.SearchApi
import com.brinera.nobinoapp.data.source.Title
import com.brinera.nobinoapp.ui.screens.search.FilterType
import com.brinera.nobinoapp.ui.screens.search.model.FilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Which end of the year range the year wheel edits. */
enum class YearSelectionType { FROM, TO }

/**
 * The search page's state: the typed text and the applied filters (filterState), the paged results
 * for them (searchedProducts), the suggestions for the typed text, and the year-range picker.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
    val repository: SearchApi,
) : ViewModel() {

    /**
     * Another name for repository; both return the same SearchApi.
     */
    val repo: SearchApi get() = repository

    private val _filterState = MutableStateFlow(FilterState())
    val filterState: StateFlow<FilterState> = _filterState.asStateFlow()

    /**
     * Null until onSelectYear is called; onYearSelected does nothing while it is null.
     */
    private val _activeYearSelection = MutableStateFlow<YearSelectionType?>(null)
    val activeYearSelection: StateFlow<YearSelectionType?> = _activeYearSelection.asStateFlow()

    /**
     * Starts empty and is not written in this class; it is internal so that module code can
     * publish pages into it.
     */
    internal val _searchedProducts = MutableStateFlow<PagingData<MovieResult.DataMovie.Item>>(PagingData.empty())
    val searchedProducts: StateFlow<PagingData<MovieResult.DataMovie.Item>> = _searchedProducts.asStateFlow()

    /**
     * Parameters for moviesFlow only; filterState drives the separate product search.
     */
    private val _searchParams = MutableStateFlow(SearchParams())

    /** Results for the parameters updateSearchParams sets. */
    val moviesFlow: Flow<PagingData<Title>> =
        _searchParams.onEach(::logSearchParams).transformLatest { searchParamsFlow(this, it) }

    init {
        // Every change of the filter state starts a new pager from the first page.
        viewModelScope.launch {
            // Keeps running for the view model's lifetime, since it is launched in viewModelScope.
            _filterState.transformLatest { searchViewModelSpecialFlatMapLatest(this@SearchViewModel, it) }
                .collect(SearchViewModelSearchProductsCollector(this@SearchViewModel))
        }
    }

    /** Suggestions: the products named like [name] within the genres [tag]; none for a blank name. */
    fun getMovieFlow(tag: String, name: String): Flow<PagingData<MovieResult.DataMovie.Item>> =
        flow { searchViewModelGetMovieFlowFlatMapLatest(this@SearchViewModel, tag, name) }

    fun onSearchQueryChanged(query: String) {
        // Only the text changes, but because it is part of filterState it still restarts the
        // search.
        _filterState.update { it.copy(searchQuery = query) }
    }

    /** Applies [filter]: its id joins the selection of its type and its chip is shown. */
    fun addFilter(filter: Filter) {
        _filterState.update { state ->
            val added = when (filter.filterType) {
                // Genres use filterTagid for both the ids and the tags; every other type uses
                // filterId.
                FilterType.GENRE -> state.copy(
                    selectedGenreIds = state.selectedGenreIds + filter.filterTagid,
                    selectedGenreTags = state.selectedGenreTags + filter.filterTagid,
                )
                FilterType.COUNTRY -> state.copy(selectedCountryIds = state.selectedCountryIds + filter.filterId)
                FilterType.ACTOR -> state.copy(selectedActorIds = state.selectedActorIds + filter.filterId)
                FilterType.AUDIO -> state.copy(selectedAudioIds = state.selectedAudioIds + filter.filterId)
                FilterType.SUBTITLE -> state.copy(selectedSubtitleIds = state.selectedSubtitleIds + filter.filterId)
                // Year and sort change no selection here, yet their chip is still added below.
                FilterType.YEAR, FilterType.SORT -> state
            }
            added.copy(appliedFilters = state.appliedFilters + filter)
        }
    }

    /** Removes [filter] alone: its chip, and its id from the selection of its type. */
    fun removeFilter(filter: Filter) {
        _filterState.update { state ->
            val removed = when (filter.filterType) {
                FilterType.GENRE -> state.copy(
                    selectedGenreIds = state.selectedGenreIds - filter.filterTagid,
                    selectedGenreTags = state.selectedGenreTags - filter.filterTagid,
                )
                FilterType.COUNTRY -> state.copy(selectedCountryIds = state.selectedCountryIds - filter.filterId)
                FilterType.ACTOR -> state.copy(selectedActorIds = state.selectedActorIds - filter.filterId)
                FilterType.AUDIO -> state.copy(selectedAudioIds = state.selectedAudioIds - filter.filterId)
                FilterType.SUBTITLE -> state.copy(selectedSubtitleIds = state.selectedSubtitleIds - filter.filterId)
                // Removing the year chip resets the range to FilterState's default range.
                FilterType.YEAR -> state.copy(selectedYears = FilterState().selectedYears)
                // Sort has no selection to clear, so only its chip is removed.
                FilterType.SORT -> state
            }
            removed.copy(appliedFilters = state.appliedFilters - filter)
        }
    }

    /** Chooses the end of the year range the wheel edits. */
    fun onSelectYear(type: YearSelectionType) {
        _activeYearSelection.value = type
    }

    /** Sets the chosen end of the year range to [year]; one chip shows the range. */
    fun onYearSelected(year: Int) {
        val type = _activeYearSelection.value ?: return
        _filterState.update { state ->
            val years = if (type == YearSelectionType.FROM) {
                // Both ends are read by index, so selectedYears needs at least two entries.
                // Example: range [1990, 2024] with FROM chosen and 2000 picked gives [2000, 2024]
                // and the chip 2000 - 2024, which replaces any earlier year chip.
                listOf(year, state.selectedYears[1])
            } else {
                listOf(state.selectedYears[0], year)
            }
            val chip = Filter("${years[0]} - ${years[1]}", FilterType.YEAR)
            state.copy(
                selectedYears = years,
                appliedFilters = state.appliedFilters.filter { it.filterType != FilterType.YEAR } + chip,
            )
        }
    }

    /** Sets the parameters of moviesFlow: genre ids become the tag, year both range ends. */
    fun updateSearchParams(
        lang: String,
        searchType: String,
        genre: List<String>,
        country: String,
        actors: String,
        audio: String,
        subtitle: String,
        year: Int?,
        sortType: String?,
    ) {
        _searchParams.update {
            it.copy(
                tag = genre.joinToString(","),
                countries = country,
                persons = actors,
                sounds = audio,
                subtitle = subtitle,
                startYear = year,
                endYear = year,
            )
        }
    }
}
