package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.component.NobinoSpecialRowBySectionForKids
import com.brinera.nobinoapp.util.MovieDisplayData
import com.brinera.nobinoapp.viewmodel.KidsViewModel

/**
 * Row item for displaying a Kids movie section.
 * This displays a tag row for the section title, followed by the movie section at the shifted index.
 */
@Composable
fun LazyItemScope.KidsMovieRowItem(
    displayData: MovieDisplayData,
    index: Int,
    navController: NavHostController,
    viewModel: KidsViewModel
) {
    // Only show row if there are tags
    displayData.movieCat.tags?.let { tags ->
        // Special row for tag links
        NobinoSpecialRowBySectionForKids(
            title = displayData.movieCat.title.toString(),
            navController = navController,
            tags =tags.filterNotNull(),
            backTitle = ""
        )
    }
    // Movie section for this row, offset by 12
    KidsMovieSection(
        index + 12,
        navController,
        viewModel
    )
}
