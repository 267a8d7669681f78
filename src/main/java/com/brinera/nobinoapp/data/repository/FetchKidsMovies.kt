/*
 * Forwards the tag list to the API's kids-movie call and returns its raw Retrofit response.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import retrofit2.Response

suspend fun HomeRepository.fetchKidsMovies(firstTag: List<String>): Response<MovieResult> = api.getMoviesForKids(tag = firstTag)
