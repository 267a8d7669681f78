/*
 * Lays out the search screen's bottom-sheet body as one column: a search bar forced into
 * right-to-left layout, an optional row of chips for the applied filters, and the paged result
 * list. It holds no state of its own. Every value the children change lives in MutableState
 * objects the caller owns, so a write from the search bar or a chip reaches the caller and the
 * other children on the next recomposition. The search bar opens the filter sheet by setting
 * isParentSheetVisible. scrollToIndex is read when a scroll request arrives, not at composition,
 * so a function installed later is still used.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared MutableStates are passed on so children can change the caller's state. Scroll requests
 * from the results do nothing until scrollToIndex holds a function, which then runs with the
 * requested index in searchScope.
 */
@Composable
fun BottomSheetSearchCurrentContent(
    tags: String,
    filterViewModel: FilterViewModel,
    searchViewModel: SearchViewModel,
    movies: LazyPagingItems<MovieResult.DataMovie.Item>,
    navController: NavHostController,
    searchScope: CoroutineScope,
    searchText: State<String>,
    appliedFilters: MutableState<List<Filter>>,
    isParentSheetVisible: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    selectedGenreIds: MutableState<Set<String>>,
    selectedCountryIds: MutableState<Set<String>>,
    selectedActorsIds: MutableState<Set<String>>,
    selectedAudioIds: MutableState<Set<String>>,
    selectedSubtitleIds: MutableState<Set<String>>,
    scrollToIndex: MutableState<(suspend (Int) -> Unit)?>,
    paddingValues: PaddingValues,
) {
    // The caller's paddingValues are applied first and the 8 dp horizontal inset sits inside them,
    // so the inset adds to whatever space the caller reserves.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Right-to-left layout direction
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Only the search bar is wrapped in the Rtl provider; the chip row and results below
            // keep the surrounding layout direction.
            SearchContentRtl(
                movies = movies,
                searchViewModel = searchViewModel,
                searchText = searchText,
                appliedFilters = appliedFilters,
                isParentSheetVisible = isParentSheetVisible,
                searchQuery = searchQuery,
                selectedGenreIds = selectedGenreIds
            )
        }

        // Applied filters, shown when any filter is applied or tags are set
        if (appliedFilters.value.isNotEmpty() || tags.isNotBlank()) {
            // When tags is non-blank but no filter is applied, this row has no items yet is still
            // placed, together with the spacer below it.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are addressed by position with no stable key, so removing a filter shifts
                // the indices of the chips after it. Each chip receives the full list and its
                // index rather than a single Filter.
                items(appliedFilters.value.size) { index ->
                    FilterChipItem(
                        items = appliedFilters.value,
                        index = index,
                        filterViewModel = filterViewModel,
                        searchViewModel = searchViewModel,
                        selectedGenreIds = selectedGenreIds,
                        selectedCountryIds = selectedCountryIds,
                        selectedActorsIds = selectedActorsIds,
                        selectedAudioIds = selectedAudioIds,
                        selectedSubtitleIds = selectedSubtitleIds,
                        appliedFilters = appliedFilters
                    )
                }
            }
            // The 8 dp gap is only added together with the row, so results sit directly under the
            // search bar when there are no chips.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Search results
        ShowSearchMovies(
            movies = movies,
            navController = navController,
            searchViewModel = searchViewModel,
            onScrollToIndex = { index ->
                scrollToIndex.value?.let { fn ->
                    searchScope.launch { fn(index) }
                }
            }
        )
    }
}

/**
 * Feeds the search bar from the shared states. The filter count is the applied list's size, the
 * filter button sets isParentSheetVisible, and typed text and chosen suggestions are written to
 * searchQuery.
 */
@Composable
private fun SearchContentRtl(movies:  LazyPagingItems<MovieResult.DataMovie.Item>,
                                            searchViewModel: SearchViewModel,
                                            searchText: State<String>,
                                            appliedFilters: MutableState<List<Filter>>,
                                            isParentSheetVisible: MutableState<Boolean>,
                                            searchQuery: MutableState<String>,
                                            selectedGenreIds: MutableState<Set<String>>,) {

    // Runs on every composition of this function and logs the number of result items loaded so far
    // under the "saerch" tag.
    Log.d("saerch","Composite "+movies.itemCount)
    // The bar displays searchText while edits go to searchQuery, so the shown text follows edits
    // only as far as searchText is derived from searchQuery. totalItems receives the selected
    // genre ids joined by commas, so {"3", "7"} becomes "3,7".
    SearchBarWithSuggestions(
        searchQuery = searchText.value,
        filtersCount = appliedFilters.value.size,
        onFilterButtonClick = { isParentSheetVisible.value = true },
        onSearchQueryChange = { searchQuery.value = it },
        onSuggestionClick = { selectedMovie ->
            searchQuery.value = selectedMovie.name.toString()
        },
        viewModel = searchViewModel,
        totalItems = selectedGenreIds.value.joinToString(","),
    )

}
