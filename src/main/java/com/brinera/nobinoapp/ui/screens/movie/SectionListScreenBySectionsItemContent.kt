/*
 * Lazy-list item content that shows the special page slider for the given slider data and writes a
 * debug log line.
 */
package com.brinera.nobinoapp.ui.screens.movie

import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider.SliderData

internal class SectionListScreenBySectionsItemContent(
    private val sliderData: List<SliderData>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An empty Modifier is passed, so the slider decides its own size and placement.
        SpecialPageSlider(
            modifier = Modifier,
            navController = navController,
            sliderData = sliderData
        )
        // Logs once for each composition of the slider.
        Log.d("slider", "not null")
    }
}
