package com.brinera.nobinoapp.ui.screens.search.model

import com.brinera.nobinoapp.data.model.search.Filter

/**
 * Immutable filter snapshot, so change it with copy(). selectedYears defaults to 1950 and 2026,
 * and nothing here enforces two entries or their order.
 */
data class FilterState(
    // Search query
    val searchQuery: String = "",

    // Genre IDs
    val selectedGenreIds: Set<String> = emptySet(),

    // Genre tags
    val selectedGenreTags: Set<String> = emptySet(),

    // Country IDs
    val selectedCountryIds: Set<String> = emptySet(),

    // Actor IDs
    val selectedActorIds: Set<String> = emptySet(),

    // Audio IDs
    val selectedAudioIds: Set<String> = emptySet(),

    // Subtitle IDs
    val selectedSubtitleIds: Set<String> = emptySet(),

    // Year range selection
    val selectedYears: List<Int> = listOf(1950, 2026),

    // Applied filters
    val appliedFilters: List<Filter> = emptyList(),

    // Whether to show remove all filters button
    val showRemoveAllFilters: Boolean = false
)
