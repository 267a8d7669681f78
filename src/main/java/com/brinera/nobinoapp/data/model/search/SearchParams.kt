package com.brinera.nobinoapp.data.model.search

/**
 * What a filtered search asks for. tag, countries, persons, subtitle and sounds hold ids joined by
 * commas; a blank value or a null year does not filter.
 */
data class SearchParams(
    val query: String = "",
    val tag: String = "",
    val category: List<String> = emptyList(),
    val countries: String = "",
    val persons: String = "",
    val subtitle: String = "",
    val sounds: String = "",
    val startYear: Int? = null,
    val endYear: Int? = null,
)
