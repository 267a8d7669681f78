/*
 * Builds the series page from ProductsViewModel. On first composition it asks for the sections and
 * the header slider of one layout. Once the sections arrive, it asks for the series of every
 * section. The slider item is always drawn first, a loading indicator follows while the series map
 * is loading, and then one row is drawn per map entry. Each row gets the title-to-tags map built
 * from the sections, and its cards open the series detail route.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.MovieCard
import com.brinera.nobinoapp.ui.screens.home.ShowLoading
import com.brinera.nobinoapp.viewmodel.ProductsViewModel

// The series page's screen layout: its header slider and its sections.
private const val SERIES_LAYOUT_ID = 32

/** The Series route: the header slider, then each section's title and series. */
@Composable
fun SeriesScreen(navController: NavHostController, viewModel: ProductsViewModel = hiltViewModel()) {
    val sectionsResult = viewModel.sections.collectAsState()
    val moviesByTags = viewModel.moviesByTags.collectAsState().value
    val slider = viewModel.slider.collectAsState()
    // Keyed on Unit, so both requests run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchSections(SERIES_LAYOUT_ID)
        viewModel.fetchHeaderSlider(SERIES_LAYOUT_ID.toString())
    }
    val sections = sectionsResult.value.data
    // Keyed on the section list, so fetchAllMovies runs again whenever a different list arrives,
    // and never while the list is still null.
    LaunchedEffect(sections) {
        if (sections != null) viewModel.fetchAllMovies(sections)
    }
    // Titles are the keys, so two sections with the same title keep only the later one's tags;
    // null sections give an empty map.
    val sectionTagsMap: MutableMap<String, List<*>> = sections.orEmpty().associate { it.title to it.tags }.toMutableMap()
    LazyColumn(Modifier.fillMaxSize()) {
        item { SectionListSliderItem(navController, slider)(this) }
        if (moviesByTags is NetworkResult.Loading) item { ShowLoading() }
        val entries = moviesByTags.data?.entries?.toList().orEmpty()
        // rows are drawn only while sections are in Success, as each row reads its section
        if (sectionsResult.value is NetworkResult.Success) items(entries.size) { i ->
            SectionListIndexedItemContent(entries, sectionTagsMap, navController, viewModel, sectionsResult)(this, i)
        }
    }
}

/** A series' card in a section row; a tap opens the series. */
@Composable
fun SliderItemByTags(item: MovieResult.DataMovie.Item, navController: NavHostController) {
    // The card width is fixed at 139 dp, and the tapped item's id goes to the detail route as a
    // string.
    MovieCard(item, Modifier.width(139.dp)) {
        navController.navigate(Screen.SeriesDetailScreen.withArgs(it.id.toString()))
    }
}
