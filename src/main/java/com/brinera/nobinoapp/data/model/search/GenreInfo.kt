package com.brinera.nobinoapp.data.model.search

/**
 * A genre; its id is the tag that search sends to filter by it.
 */
data class GenreInfo(
    val id: String,
    val name: String,
    val translatedName: String,
)
