package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.screens.movie.SpecialPageSlider

/**
 * A class that provides an item in a section list to show a slider.
 *
 * @param navController The navigation controller for the screen.
 * @param sliderState The state of the slider data.
 */
internal class SectionListSliderItem(private val navController: NavHostController, private val sliderState: State<NetworkResult<SpecialPageSlider>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading sliderState.value during composition makes this item recompose when the result
        // changes. While no data has arrived, null slider data is passed on.
        SpecialPageSlider(
            Modifier,
            sliderState.value.data?.sliderData,
            navController = navController
        )
    }
}
