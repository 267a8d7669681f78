/*
 * Declares the endpoints behind the home, kids and filter screens. Every call is a suspend
 * function returning the raw Response, which suits safeApiCall. Paths are relative, so they
 * resolve against the Retrofit base URL. Three functions call api/products with different query
 * sets, and two expect a bare JSON array as the body.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.prducts.Delimiter
import com.brinera.nobinoapp.data.model.prducts.KidsBanner
import com.brinera.nobinoapp.data.model.prducts.KidsBannerPics
import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.model.search.Countries
import com.brinera.nobinoapp.data.model.search.GenreInfo
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The home, kids and filter endpoints. Lists of tags go as repeated query parameters.
 */
interface HomeApiInterface {

    @GET("api/tags/{id}")
    suspend fun fetchMovieTags(@Path("id") tagId: Int): Response<MovieCat>

    /**
     * Example: a list of a and b sends ?tag=a&tag=b, and an empty list adds no tag parameter.
     */
    @GET("api/products")
    suspend fun getMoviesForKids(@Query("tag") tag: List<String>): Response<MovieResult>

    /**
     * Here tag is a single string, so an empty one is still sent as tag= with no value.
     */
    @GET("api/products")
    suspend fun getMoviesWithPages(
        @Query("size") size: Int,
        @Query("category") category: String,
        @Query("tag") tag: String,
        @Query("offset") offset: Int,
    ): Response<MovieResult>

    @GET("api/products/{id}/episodes")
    suspend fun getRelatedEpisode(@Path("id") productId: Int): Response<MovieResult>

    /**
     * All six parameters are non-null, so each is always sent, even when blank.
     */
    @GET("api/product-categories/{id}/products")
    suspend fun getProductsBySpecialCategory(
        @Path("id") categoryId: String,
        @Query("tag") tag: String,
        @Query("countries") countries: String,
        @Query("name") name: String,
        @Query("size") size: Int,
        @Query("offset") offset: Int,
    ): Response<MovieResult>

    @GET("api/sliders/home")
    suspend fun getSlider(): Response<Slider>

    @GET("api/sliders/main")
    suspend fun getMainPageBanner(): Response<SliderMain>

    @GET("api/banners/special")
    suspend fun getSpecialBanner(): Response<SpecialBanner>

    @GET("api/delimiters/{id}")
    suspend fun getBigDelimiter(@Path("id") delimiterId: Int): Response<Delimiter>

    /**
     * This call and getGenres expect a bare JSON array rather than an object.
     */
    @GET("api/kids/banners")
    suspend fun getKidsBanners(): Response<List<KidsBanner>>

    @GET("api/kids/pictures")
    suspend fun getKidsBannerPics(): Response<KidsBannerPics>

    @GET("api/genres")
    suspend fun getGenres(): Response<List<GenreInfo>>

    /**
     * Unlike genres, countries come wrapped in an object whose list may be null.
     */
    @GET("api/countries")
    suspend fun getCountries(): Response<Countries>
}
