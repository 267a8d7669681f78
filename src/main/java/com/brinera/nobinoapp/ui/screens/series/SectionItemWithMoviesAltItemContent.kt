/*
 * Renders the list item at a given index as a SliderItemByTags entry, which receives the shared
 * navigation controller.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.prducts.MovieResult

internal class SectionItemWithMoviesAltItemContent(private val items: List<*>, private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The cast allows null, but the !! on the next line throws when the slot holds null, and
        // an item that is not a MovieResult.DataMovie.Item fails the cast.
        val item = items[i] as MovieResult.DataMovie.Item?
        SliderItemByTags(item!!, navController)
    }
}
