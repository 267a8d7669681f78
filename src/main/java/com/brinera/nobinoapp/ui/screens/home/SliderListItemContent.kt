package com.brinera.nobinoapp.ui.screens.home

import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import com.brinera.nobinoapp.data.model.sliders.Slider

internal fun LazyListScope.sliderListItems(sliderInfoList: List<Slider.Sliderinfo?>) {
    // Null entries are still passed on, because SliderInfoImage takes a nullable value.
    items(sliderInfoList.size) { index ->
        val sliderinfo = sliderInfoList[index]
        Log.d("NobinoApp", "Slider PAth" + sliderinfo?.imageHorizontalPath)
        SliderInfoImage(sliderinfo)
    }
}
