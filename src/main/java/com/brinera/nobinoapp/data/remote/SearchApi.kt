/*
 * Declares the two suspend Retrofit calls to api/search. Both return the raw Response, so the
 * caller checks the status and the body. A List parameter is sent as its query key repeated once
 * per element, and an empty list adds no parameter at all.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Product search. Each filter is a comma-joined list of ids (or repeated); blank ones do not
 * filter. category holds product kinds ("MOVIE", "SERIES") or kids' age codes ("OVER3YEARS").
 */
interface SearchApi {

    /**
     * Takes only size, offset, tag, category and age; it has no name or year filters.
     */
    @GET("api/search")
    suspend fun getAgeRelatedMoviesWithPages(
        @Query("size") size: Int,
        @Query("category") category: List<String>,
        @Query("tag") tag: String,
        @Query("offset") offset: Int,
        @Query("age") age: List<String>,
    ): Response<MovieResult>

    /**
     * A null yearFrom or yearTo is left out of the URL, but the string defaults are still sent, as
     * empty values.
     */
    @GET("api/search")
    suspend fun searchProducts(
        @Query("size") size: Int,
        @Query("offset") offset: Int,
        @Query("name") name: String,
        @Query("tag") tag: String,
        @Query("category") category: List<String>,
        @Query("countries") countries: String,
        @Query("persons") persons: String = "",
        @Query("subtitles") subtitles: String = "",
        @Query("audios") audios: String = "",
        @Query("yearFrom") yearFrom: Int? = null,
        @Query("yearTo") yearTo: Int? = null,
    ): Response<MovieResult>
}
