package com.brinera.nobinoapp.data.model.search

import com.brinera.nobinoapp.ui.screens.search.FilterType

/**
 * An applied search filter as its chip shows it: filterId is the checkbox key, filterTagid the
 * id sent to the backend.
 */
data class Filter(
    val filterName: String,
    val filterType: FilterType,
    val filterTagid: String = "",
    val filterId: String = "",
)
