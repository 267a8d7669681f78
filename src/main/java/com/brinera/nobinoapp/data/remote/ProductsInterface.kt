/*
 * Declares the film and series screens' calls: product lists filtered by category and tags, a
 * series' children, and a screen layout's sections and slider looked up by id.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The film and series screens' endpoints.
 */
interface ProductsInterface {

    /**
     * Every parameter has a default, so calling getSeries() alone asks for 20 items, sends an
     * empty category, and sends no tag parameter.
     */
    @GET("api/products")
    suspend fun getSeries(
        @Query("size") size: String = "20",
        @Query("category") category: String = "",
        @Query("tag") tags: List<String> = emptyList(),
    ): Response<MovieResult>

    /** The seasons of a series (or the episodes of a season). */
    @GET("api/products/{id}/children")
    suspend fun fetchSeriesDetails(@Path("id") id: Int): Response<MovieResult>

    @GET("api/screens/{id}/sections")
    suspend fun getSectionNames(@Path("id") id: Int): Response<Section>

    /**
     * The id is a String here, but an Int in the sections call.
     */
    @GET("api/screens/{id}/slider")
    suspend fun getSpecialSliderById(@Path("id") sliderId: String): Response<SpecialPageSlider>

    @GET("api/products")
    suspend fun getProductListByTag(@Query("tag") tags: List<String>): Response<MovieResult>
}
