/*
 * Returned by fetchMovieTags for one tag id. Every field, and each tag in the list, may be null.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * A home section ("tag id"): its title and the tag strings whose products fill it.
 */
data class MovieCat(
    val movieCatData: MovieCatData? = null,
) {
    data class MovieCatData(
        val count: Int? = null,
        val id: Int? = null,
        val tags: List<String?>? = null,
        val title: String? = null,
    )
}
