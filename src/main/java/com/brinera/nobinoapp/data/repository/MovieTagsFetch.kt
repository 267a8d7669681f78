/*
 * Fetches movie tags from the same endpoint with fixed ID 10.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieCat

import retrofit2.Response

suspend fun HomeRepository.movieTagsFetch(): Response<MovieCat> =
    this.api.fetchMovieTags(10)
