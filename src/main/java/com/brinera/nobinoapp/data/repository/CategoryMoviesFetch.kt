/*
 * Passes the category tag ID straight to the movie tags endpoint.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieCat

import retrofit2.Response

suspend fun HomeRepository.categoryMoviesFetch(tagId: Int): Response<MovieCat> =
    this.api.fetchMovieTags(tagId)
