/*
 * Builds a horizontal poster row whose per-item content and content types come from the home
 * screen's section helpers. Those helpers receive the list state and the screen density, so each
 * item can work out its look from the scroll position.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.ui.screens.home.NobinoScaleDarkenSectionContentType
import com.brinera.nobinoapp.ui.screens.home.NobinoScaleDarkenSectionItemContent

/** A row of posters that grow and brighten as they reach the row's start. */
@Composable
fun NobinoScaleDarkenSlider(list: List<MovieResult.DataMovie.Item?>, navController: NavHostController) {
    val state = rememberLazyListState()
    val density = LocalDensity.current
    // Null entries are dropped first, so every index below refers to the filtered list, not to
    // list.
    val items = list.filterNotNull()
    LazyRow(state = state) {
        // The same filtered list goes to both helpers, so content types and item content agree
        // index by index.
        items(items.size, contentType = NobinoScaleDarkenSectionContentType(items)) { index ->
            NobinoScaleDarkenSectionItemContent(items, navController, state, density)(this, index)
        }
    }
}
