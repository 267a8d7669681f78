/*
 * Each constant carries the label shown for it in the filter list. Adding one also requires a new
 * branch in RemoveAppliedFilterAction's when.
 */
package com.brinera.nobinoapp.ui.screens.search

/**
 * The kinds of search filter, in the filter sheet's order; displayName is the row's label.
 */
enum class FilterType(val displayName: String) {
    GENRE("ژانر"),
    COUNTRY("کشور"),
    YEAR("سال ساخت"),
    ACTOR("بازیگر"),
    SORT("مرتب‌سازی"),
    AUDIO("صدا"),
    SUBTITLE("زیرنویس"),
}
