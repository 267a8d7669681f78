/*
 * Composes the search page from two view models: SearchViewModel owns the filter state and the
 * paged results, and FilterViewModel feeds the filter sheets. Three remembered values drive the
 * sheets: the parent sheet's visibility, the child sheet's visibility and the selected filter
 * type, which BottomSheetSearchCurrent sets to open a child. Each child sheet reports a check or
 * uncheck through onFilterChecked, which adds or removes a Filter. The resulting filter state then
 * feeds the chips, the country sheet's selection and the results grid.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.ui.component.ParentFilterBottomSheet
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * The search page: the search bar with its suggestions and filter button, the applied filters as
 * chips (a tap removes one), and the paged results. The filter button opens the sheet of filter
 * types; a type opens its own sheet (genre, country or year range).
 */
@Composable
fun SearchScreen(
    navController: NavHostController,
    searchViewModel: SearchViewModel = hiltViewModel(),
    filterViewModel: FilterViewModel = hiltViewModel(),
) {
    // Collected as State, so reading filterState.value in the chip row and the country sheet
    // recomposes them whenever the filters change.
    val filterState = searchViewModel.filterState.collectAsState()
    val movies = searchViewModel.searchedProducts.collectAsLazyPagingItems()
    // The parent and child flags are independent, so closeChildSheet clears only
    // isChildSheetVisible.
    val isParentSheetVisible = remember { mutableStateOf(false) }
    val isChildSheetVisible = remember { mutableStateOf(false) }
    val selectedFilterType = remember { mutableStateOf(FilterType.GENRE) }
    val closeChildSheet = { isChildSheetVisible.value = false }
    // Genres and countries pass the same value for both id arguments of Filter; for example, a
    // country with id 7 becomes Filter(name, COUNTRY, "7", "7").
    val onFilterChecked = { filter: Filter, checked: Boolean ->
        if (checked) searchViewModel.addFilter(filter) else searchViewModel.removeFilter(filter)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
            // Only the search bar is forced right-to-left; the chips and the grid keep the
            // inherited layout direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                FilterStateSearchBar(movies, searchViewModel, filterState, isParentSheetVisible)
            }
            val appliedFilters = filterState.value.appliedFilters
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(appliedFilters.size) { index ->
                    AppliedFilterChipItem(appliedFilters, index, searchViewModel)
                }
            }
            // onScrollToIndex does nothing here, so a filter change resets only the grid's own
            // scroll position.
            ShowSearchMovies(movies, navController, searchViewModel, onScrollToIndex = {})
        }

        ParentFilterBottomSheet(isParentSheetVisible.value, { isParentSheetVisible.value = false }) {
            BottomSheetSearchCurrent(selectedFilterType, isParentSheetVisible, isChildSheetVisible)
        }
        // A child sheet is composed only while its flag is true, so any state remembered inside it
        // is dropped when it closes.
        if (isChildSheetVisible.value) when (selectedFilterType.value) {
            FilterType.GENRE -> GenreSelectionSheet(
                onItemSelected = { genre, checked ->
                    onFilterChecked(Filter(genre.name, FilterType.GENRE, genre.id, genre.id), checked)
                },
                onClose = closeChildSheet,
                isSelectable = true,
                isVisible = true,
                filterViewModel = filterViewModel,
                searchViewModel = searchViewModel
            )
            FilterType.COUNTRY -> FilterCountriesSelectionSheet(
                title = FilterType.COUNTRY.displayName,
                selectedItemIds = filterState.value.selectedCountryIds,
                onItemSelected = { country, checked ->
                    val id = country.id.toString()
                    onFilterChecked(Filter(country.name, FilterType.COUNTRY, id, id), checked)
                },
                onClose = closeChildSheet,
                filterViewModel = filterViewModel,
                searchViewModel = searchViewModel
            )
            // The year range reuses the parent sheet container with visibility fixed at true.
            // Dismissing either the container or the range sheet closes the child.
            FilterType.YEAR -> ParentFilterBottomSheet(true, closeChildSheet) {
                YearRangeSelectionSheet(onDismiss = closeChildSheet, searchViewModel = searchViewModel)
            }
            // The other filter types have no sheet of their own.
            else -> {}
        }
    }
}
