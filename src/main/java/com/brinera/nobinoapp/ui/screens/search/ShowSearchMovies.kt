/*
 * Renders the LazyPagingItems in a three-column LazyVerticalGrid whose remembered grid state is
 * reset whenever the search filter state changes. Each cell comes from
 * DynamicMoviesGridItemContent, which is built once per movies and navController pair and routes a
 * tap by category.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * The paged search results in a three-column grid. A tap opens the series page for a series and
 * the product details for anything else. Each new query or filter shows its results from the top,
 * and onScrollToIndex is asked to scroll to that first row.
 */
@Composable
fun ShowSearchMovies(
    movies: LazyPagingItems<MovieResult.DataMovie.Item>,
    navController: NavHostController,
    searchViewModel: SearchViewModel,
    onScrollToIndex: (Int) -> Unit,
) {
    val gridState = rememberLazyGridState()
    val filterState by searchViewModel.filterState.collectAsState()
    // The effect restarts whenever filterState differs from its previous value, and it also runs
    // once on first composition.
    LaunchedEffect(filterState) {
        gridState.scrollToItem(0)
        onScrollToIndex(0)
    }
    // Remembering the cell content keeps one instance across recompositions; a new movies or
    // navController value rebuilds it.
    val cell = remember(movies, navController) {
        DynamicMoviesGridItemContent(movies) { movie ->
            if (movie.category == "SERIES") {
                navController.navigate(Screen.SeriesDetailScreen.withArgs(movie.id.toString()))
            } else {
                navController.navigate(Screen.ProductDetails.withArgs(movie.id.toString()))
            }
        }
    }
    LazyVerticalGrid(columns = GridCells.Fixed(3), state = gridState, modifier = Modifier.fillMaxSize()) {
        items(movies.itemCount) { index -> cell(this, index) }
    }
}
