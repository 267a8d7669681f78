package com.brinera.nobinoapp.util

import com.brinera.nobinoapp.data.model.prducts.MovieCat

/**
 * A home row's heading: the section's title and tags.
 */
data class MovieSectionByTitle(
    val movieCat: MovieCat.MovieCatData,
)
