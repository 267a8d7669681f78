/*
 * Forwards a tag id to the API and returns the raw MovieCat response.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import retrofit2.Response

suspend fun HomeRepository.fetchMovieTags(tagId: Int): Response<MovieCat> = api.fetchMovieTags(tagId)
