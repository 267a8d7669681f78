/*
 * Requests the first page of movies for one tag.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult

import retrofit2.Response

/**
 * A null firstTag is sent as the text "null".
 */
suspend fun HomeRepository.tagMoviesFetch(firstTag: String?): Response<MovieResult> =
    this.api.getMoviesWithPages(
        10, "", firstTag.toString(), 0
    )
