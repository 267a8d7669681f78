/*
 * Follows the home slider's shape but with a single imagePath per entry; the list and every field
 * may be null.
 */
package com.brinera.nobinoapp.data.model.sliders

/**
 * The main banner slider at the top of the home page.
 */
data class SliderMain(
    val data: List<MainSliderData>? = null,
) {
    data class MainSliderData(
        val id: Int? = null,
        val title: String? = null,
        val imagePath: String? = null,
        val productId: Int? = null,
        val productCategory: String? = null,
    )
}
