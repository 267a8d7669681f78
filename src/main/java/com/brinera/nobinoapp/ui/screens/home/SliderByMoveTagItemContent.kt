/*
 * Adds one 139 dp movie card per non-null item to a lazy list and sends taps to the series or
 * product detail screen depending on the movie's category.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.MovieCard

internal fun LazyListScope.sliderByMoveTagItems(
    items: List<MovieResult.DataMovie.Item?>,
    navController: NavHostController
) {
    // One slot is made for every entry, nulls included, so a null slot simply shows nothing and
    // slot indices match list indices.
    items(items.size) { index ->
        val item = items[index]
        if (item != null) {
            MovieCard(item, Modifier.width(139.dp)) { movie ->
                // Series open their own detail screen; everything else opens the product details.
                if (movie.category != "SERIES") {
                    // The movie id is turned into a string before it goes to the route builder.
                    navController.navigate(Screen.ProductDetails.withArgs(movie.id.toString()))
                } else {
                    navController.navigate(Screen.SeriesDetailScreen.withArgs(movie.id.toString()))
                }
            }
        }
    }
}
