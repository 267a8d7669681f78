/*
 * Countries wraps a nullable country list, and each entry has a required id and name.
 */
package com.brinera.nobinoapp.data.model.search

data class CountryInfo(
    val id: Int,
    val name: String,
)

/**
 * The backend's list of production countries.
 */
data class Countries(
    val countryInfo: List<CountryInfo>? = null,
)
