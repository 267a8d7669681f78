package com.brinera.nobinoapp.ui.screens.movie

import android.util.Log

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider.SliderData
import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider

internal class SectionListScreen1ItemContent(
    private val sliderData: List<SliderData>,
    private val navController: NavHostController
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Masked value 16 means the argument is unchanged and the force bit is clear; the body is
        // skipped only if the composer is also skipping.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2082727057, changed, -1,
                    "com.brinera.nobinoapp.ui.screens.movie.SectionListScreen1.<anonymous>.<anonymous>.<anonymous> (Movies.kt:194)"
                )
            }
            SpecialPageSlider(
                modifier = Modifier,
                navController = navController,
                items = sliderData
            )
            // Logs once for each composition of the slider.
            Log.d("slider", "not null")
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
