/*
 * Renders the home banner slider as a lazy list item. It passes the slider data, navigation
 * controller and click callback straight through to HomeBannerSlider.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import com.brinera.nobinoapp.ui.screens.home.HomeBannerSlider

class MovieScreenHomeOrginalBanner(
    private val productState: SpecialBanner?,
    private val bannerData: List<SliderMain.MainSliderData>,
    private val navController: NavHostController,
    private val onBannerItemClick: (Int, String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Nothing is drawn while productState is null. When it is present, only its presence
        // matters, because none of its fields reach the slider.
        productState?.let {
            HomeBannerSlider(
                modifier = Modifier.clickable { },
                sliderItems = bannerData,
                controller = navController,
                onBannerItemClick = onBannerItemClick
            )
        }
    }
}
