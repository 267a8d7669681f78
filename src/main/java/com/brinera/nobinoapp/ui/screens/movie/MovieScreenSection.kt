/*
 * Closed set of screen section kinds, each with an id: one header slider, and titled rows carrying
 * tags.
 */
package com.brinera.nobinoapp.ui.screens.movie

sealed interface MovieScreenSection {
    val id: String

    data class HeaderSlider(
        override val id: String = "movie_header_slider"
    ) : MovieScreenSection

    /**
     * Unlike the slider, a row has no default id, so each caller must supply one.
     */
    data class MovieRow(
        override val id: String,
        val title: String,
        val tags: List<String>
    ) : MovieScreenSection
}
