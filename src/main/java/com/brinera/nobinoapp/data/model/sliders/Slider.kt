/*
 * Holds the home slider list, whose entries may be null. Each entry carries horizontal and
 * vertical image paths plus the product and category to open.
 */
package com.brinera.nobinoapp.data.model.sliders

/**
 * The home page's slider; each entry opens productId (a "MOVIE" or a "SERIES").
 */
data class Slider(
    val sliderData: List<Sliderinfo?>? = null,
) {
    data class Sliderinfo(
        val id: Int? = null,
        val title: String? = null,
        val imageHorizontalPath: String? = null,
        val imageVerticalPath: String? = null,
        val productId: Int? = null,
        val productCategory: String? = null,
    )
}
