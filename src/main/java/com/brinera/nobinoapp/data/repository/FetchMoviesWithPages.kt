/*
 * Requests movies for one tag with fixed remaining arguments and returns the raw Retrofit
 * response.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import retrofit2.Response

suspend fun HomeRepository.fetchMoviesWithPages(tag: String): Response<MovieResult> = api.getMoviesWithPages(10, "", tag, 0)
