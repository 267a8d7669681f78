/*
 * Shows a category's paged product grid together with a local filter editor. The route's
 * arguments, or none at all, pick the category, which HomeViewModel loads as a paging flow.
 * Applied filters live in one remembered list of strings that feeds the badge count, the chip row
 * and the checkbox ticks. Two bottom sheets run in order: the parent sheet lists the filter types
 * and sets the selected type and visibility flags, and the child sheet then shows genre, year or
 * country choices. Sheet show and hide run as coroutines launched on the page's scope.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.brinera.nobinoapp.ui.component.NobinoMainTitleHeader
import com.brinera.nobinoapp.ui.screens.search.FilterType
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/** The bare DemoScreen route: the listing with nothing chosen yet. */
@Composable
fun DemoScreen(navController: NavHostController) = DemoDialogSearch(navController, null, "", "")

/**
 * The DemoScreen/?tags=…?categoryName=…?categoryId=…?sourceRequest=… route: the products of a
 * category (narrowed to the tags) under its name.
 */
@Composable
fun DemoScreenWithArgs(navController: NavHostController) {
    // The arguments are read only when the ViewModel store owner is a back-stack entry; otherwise
    // every value falls back to null or empty. With a bundle but no categoryId key, Bundle.getInt
    // gives 0.
    val args = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    DemoDialogSearch(navController, args?.getInt("categoryId"), args?.getString("tags").orEmpty(),
        args?.getString("categoryName").orEmpty())
}

// The filter types the dialog offers, with their icons.
private val filterTypes = listOf(
    FilterType.GENRE to Icons.Default.Folder,
    FilterType.COUNTRY to Icons.Default.Public,
    FilterType.YEAR to Icons.Default.DateRange,
)

/**
 * A paged grid of a category's products with the filter button (badged with the number of
 * filters), the applied filters' chips, and the filter dialogs: first the filter types, then the
 * chosen type's options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DemoDialogSearch(
    navController: NavHostController,
    categoryId: Int?,
    tags: String,
    categoryName: String,
    model: HomeViewModel = hiltViewModel(),
    filterViewModel: FilterViewModel = hiltViewModel(),
) {
    // Runs again whenever the category id or the tags change; the id is passed as text, or as null
    // for the bare route.
    LaunchedEffect(categoryId, tags) { model.setCategory(categoryId?.toString(), tags) }
    val products = model.productByCategoryList.collectAsLazyPagingItems()
    // Held with plain remember, so the applied filters belong to this composition and are not part
    // of the view model.
    val appliedFilters = remember { mutableStateOf(listOf<String>()) }
    val selectedFilterType = remember { mutableStateOf(FilterType.GENRE) }
    val isParentVisible = remember { mutableStateOf(false) }
    val isChildVisible = remember { mutableStateOf(false) }
    val parentSheetState = rememberModalBottomSheetState()
    val childSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            NobinoMainTitleHeader(categoryName, navController, Modifier.weight(1f))
            // The launched block receives the parent sheet state and its visibility flag; the
            // sheet itself only composes while that flag is true.
            IconButton(onClick = { scope.launch(block = ShowParentSheetAction(parentSheetState, isParentVisible)) }) {
                Box {
                    Icon(Icons.Default.Tune, contentDescription = null)
                    // The badge shows the number of applied filters across all types, because
                    // genres, countries and years share one list.
                    SearchBarBadgeContent(appliedFilters.value.size)
                }
            }
        }
        LazyRow {
            // Each chip gets the whole list and its state, so that removing a chip can write a new
            // list back.
            items(appliedFilters.value.size) { ChipItemContent(appliedFilters.value, appliedFilters)(this, it) }
        }
        LazyVerticalGrid(columns = GridCells.Fixed(3)) {
            items(products.itemCount) { MovieGridItem(products, navController)(this, it) }
        }
    }

    if (isParentVisible.value) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch(block = HideParentSheetAction(parentSheetState, isParentVisible)) },
            sheetState = parentSheetState,
        ) {
            LazyColumn {
                // The parent sheet's row receives both visibility flags and the selected type, and
                // this is how a tap moves from the type list to the options sheet.
                items(filterTypes.size) { FilterItemContent(filterTypes, selectedFilterType, isParentVisible, isChildVisible)(this, it) }
            }
        }
    }
    if (isChildVisible.value) {
        // Empty until the genre result carries data, so the sheet can open with no rows. The same
        // holds for countries below.
        val genres = filterViewModel.genres.collectAsState().value.data.orEmpty().map { it.name }
        val countries = filterViewModel.contries.collectAsState().value.data?.countryInfo.orEmpty().map { it.name }
        // A set makes each tick lookup a membership test against the applied filters.
        val selected = appliedFilters.value.toSet()
        // Checking appends the item and unchecking removes it. For example, with ["Drama"],
        // checking "Action" gives ["Drama", "Action"], and then unchecking "Drama" gives
        // ["Action"].
        val onSelected = { item: String, checked: Boolean ->
            appliedFilters.value = if (checked) appliedFilters.value + item else appliedFilters.value - item
        }
        ModalBottomSheet(
            onDismissRequest = { scope.launch(block = HideChildSheetAction(childSheetState, isChildVisible)) },
            sheetState = childSheetState,
        ) {
            LazyColumn {
                // COUNTRY, and any type other than GENRE or YEAR, falls to the country list in
                // rows of three.
                when (selectedFilterType.value) {
                    FilterType.GENRE -> genreSelectionItems(genres, selected, onSelected)
                    // Years run from newest to oldest, giving 36 entries from "2025" down to
                    // "1990" as strings.
                    FilterType.YEAR -> yearSelectionItems((2025 downTo 1990).map { it.toString() }, selected, onSelected)
                    else -> filterSelectionItems(countries.chunked(3), selected, onSelected)
                }
            }
        }
    }
}

/**
 * Fixes the genre label into the callback, so the checkbox's Boolean arrives together with its
 * genre.
 */
@Composable
fun GenreCheckboxItem(genre: String, isSelected: Boolean, onGenreSelected: (String, Boolean) -> Unit) =
    SelectionCheckboxItem(genre, isSelected, { onGenreSelected(genre, it) })

@Composable
fun YearItem(year: String, isSelected: Boolean, onYearSelected: (String, Boolean) -> Unit) =
    SelectionCheckboxItem(year, isSelected, { onYearSelected(year, it) })
