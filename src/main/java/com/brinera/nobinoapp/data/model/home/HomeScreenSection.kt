/*
 * Models the home page as a list of typed sections. MovieRow and SpecialSeriesSection carry a tag
 * id, and StaticBanner carries a delimiter id.
 */
package com.brinera.nobinoapp.data.model.home

/**
 * One block of the home page, in display order; id is the list key.
 */
sealed class HomeScreenSection {
    abstract val id: String

    /**
     * Has a fixed default id, so a list with two default MainBanners would repeat a list key.
     */
    data class MainBanner(override val id: String = "main_banner") : HomeScreenSection()

    data class MovieRow(override val id: String, val tagId: Int) : HomeScreenSection()

    data class SpecialSeriesSection(override val id: String, val tagId: Int) : HomeScreenSection()

    data class StaticBanner(override val id: String, val delimiterId: Int) : HomeScreenSection()
}
