/*
 * Renders the related-movie entry at index in a lazy list, skipping null entries and wiring clicks
 * to a remembered OpenMovieDetails navigation handler.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult

@Composable
fun LazyItemScope.RelatedMovieItemContentImpl(
    items: List<MovieResult.DataMovie.Item?>,
    navController: NavHostController,
    index: Int
) {
    val item = items[index]
    if (item != null) {
        // Remembered per navController and item, so recomposition reuses one handler until either
        // changes.
        val onClick = remember(navController, item) {
            OpenMovieDetails(
                navController = navController,
                movie = item
            )
        }
        RelatedMovieItem(
            movie = item,
            onClick = onClick
        )
    }
}
