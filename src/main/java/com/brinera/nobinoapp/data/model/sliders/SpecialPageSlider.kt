/*
 * Matches the home slider's entries but with only a horizontal image. getSpecialSliderById returns
 * it, taking the layout id as a string.
 */
package com.brinera.nobinoapp.data.model.sliders

/**
 * The header slider of a screen layout (e.g. 31 for films), fetched by the layout's id.
 */
data class SpecialPageSlider(
    val sliderData: List<SliderData>? = null,
) {
    data class SliderData(
        val id: Int? = null,
        val title: String? = null,
        val imageHorizontalPath: String? = null,
        val productId: Int? = null,
        val productCategory: String? = null,
    )
}
