/*
 * Renders the related series at a given lazy-list index as a RelatedSeriesItem. Its click handler
 * is a RelatedSeriesClick remembered per controller and item, so recomposition keeps the same
 * callback instance.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult

class RelatedSeriesItemContent(
    private val items: List<MovieResult.DataMovie.Item>,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        RelatedSeriesItem(
            movie = item,
            onItemClick = remember(navController, item) {
                RelatedSeriesClick(
                    navController = navController,
                    movie = item
                )
            }
        )
    }
}
