package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.navigation.Screen

/**
 * Draws one paged movie cell, and the cell stays empty while its item is not loaded yet. A tap
 * opens the series or the film.
 */
internal class MovieGridItem(
    private val products: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Reading by index can return null for a placeholder that has not loaded yet.
        val product: MovieResult.DataMovie.Item? = products[index]
        product?.let {
            com.brinera.nobinoapp.ui.screens.product.MovieCard(
                movie = it, // Safe to pass non-null product
                onClick = {
                    val route = if (it.category == "SERIES") Screen.SeriesDetailScreen else Screen.ProductDetails
                    navController.navigate(route.withArgs(it.id.toString()))
                }
            )
        }
    }
}
