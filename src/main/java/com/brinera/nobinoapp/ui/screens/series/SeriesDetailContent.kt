/*
 * Hosts the whole series page in a single LazyColumn on a black background and hands every
 * argument unchanged to seriesDetailItems, which adds the list's items. SeriesDetailScreen calls
 * it only once the details have loaded. It passes the season list, the selected season index and
 * its setter, the episodes result and the filtered related list.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The series page as one scrolling list of seriesDetailItems.
 */
@Composable
fun seriesDetailContent(
    info: ProductModel.MovieInfo,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    sessions: List<MovieResult.DataMovie.Item>,
    selectedIndex: Int,
    onSessionSelected: (Int) -> Unit,
    episodesResult: NetworkResult<List<MovieResult.DataMovie.Item>>,
    related: List<MovieResult.DataMovie.Item>,
    isUserLogedIn: Boolean,
    firstEpisode: State<ProductModel?>,
) {
    // One vertical list holds every section, so each horizontal row inside it is a nested LazyRow
    // that scrolls on its own.
    LazyColumn(Modifier.background(Color.Black)) {
        seriesDetailItems(
            info = info,
            navController = navController,
            viewModel = viewModel,
            sessions = sessions,
            selectedIndex = selectedIndex,
            onSessionSelected = onSessionSelected,
            episodesResult = episodesResult,
            related = related,
            isUserLogedIn = isUserLogedIn,
            firstEpisode = firstEpisode,
        )
    }
}
