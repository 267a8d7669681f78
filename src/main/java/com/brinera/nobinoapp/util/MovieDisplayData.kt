package com.brinera.nobinoapp.util

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * A row with its heading and its products.
 */
data class MovieDisplayData(
    val movieCat: MovieCat.MovieCatData,
    val movieResult: MovieResult,
    val movieItems: List<MovieResult.DataMovie.Item?>,
)
