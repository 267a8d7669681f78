package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinera.nobinoapp.data.model.prducts.KidsBannerPics

/**
 * Banner grid item for displaying a grid of banner images.
 * This displays a grid of banner images that can be clicked to navigate to details.
 */
@Composable
fun LazyItemScope.KidsBannerGridItem(
    pics: KidsBannerPics?,
    onEpisodeClicked: (String) -> Unit
) {
    // Only show banner grid if there's data
    pics?.let {
        // Inside let, pics is smart-cast to non-null, so a null value renders nothing and the grid
        // never receives null.
        ImageGridScreen(
            pics,
            onEpisodeClicked
        )
    }
}
