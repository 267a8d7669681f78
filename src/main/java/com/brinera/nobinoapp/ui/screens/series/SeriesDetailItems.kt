/*
 * Adds the series page's sections to an enclosing LazyListScope as six separate items, so each
 * section is composed only when it scrolls into view. Only the episodes section reacts to a
 * network state: it shows a spinner, an error text or a horizontal row. The people and related
 * rows draw from plain lists and stay empty when those lists are empty.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.screens.product.OpenMovieDetails
import com.brinera.nobinoapp.ui.screens.product.RelatedMovieItem
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The series page's items: banner, title with the season picker, the chosen season's episodes
 * (each opening its details), actors, directors and related series.
 */
fun LazyListScope.seriesDetailItems(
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
    // One PaddingValues instance is shared by all four horizontal rows.
    val rowPadding = PaddingValues(8.dp)
    // Null actor or director lists become empty lists, so their rows have zero items instead of
    // failing.
    val actors = info.actors.orEmpty()
    val directors = info.directors.orEmpty()
    item { SeriesProductBanner(info, navController, viewModel, isUserLogedIn, firstEpisode) }
    // A null name or description becomes an empty string before it reaches the title row.
    item { seriesDetailRow(info.name.orEmpty(), info.description.orEmpty(), sessions, selectedIndex, onSessionSelected) }
    item {
        when (episodesResult) {
            is NetworkResult.Loading -> CircularProgressIndicator(Modifier.padding(16.dp), color = Color.Red)
            is NetworkResult.Error -> Text(episodesResult.message.orEmpty(), Modifier.padding(16.dp), color = Color.White)
            is NetworkResult.Success -> LazyRow(contentPadding = rowPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A success that carries null data shows an empty row.
                val episodes = episodesResult.data.orEmpty()
                // Each episode's click goes through OpenMovieDetails, built from the navController
                // and that episode.
                items(episodes.size) { index -> RelatedMovieItem(episodes[index], OpenMovieDetails(navController, episodes[index])) }
            }
        }
    }
    // People rows use 12 dp gaps, while the episode and related rows use 8 dp gaps.
    item {
        LazyRow(contentPadding = rowPadding, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(actors.size) { index -> with(ActorItemContent(actors, navController)) { invoke(index) } }
        }
    }
    item {
        LazyRow(contentPadding = rowPadding, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(directors.size) { index -> DirectorItemContent(directors, navController)(this, index) }
        }
    }
    item {
        LazyRow(contentPadding = rowPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // contentType comes from RelatedSeriesContentType applied with NullItemContentType; if
            // that yields null for every index, all related rows share one content type.
            items(related.size, contentType = RelatedSeriesContentType(NullItemContentType, related)) { index ->
                RelatedSeriesItemContent(related, navController)(this, index)
            }
        }
    }
}
