/*
 * Declares the detail screen's calls. Only the details call and the two interaction calls take the
 * Authorization header as a parameter, so their callers pass the full header value themselves.
 * Seasons, episodes and related titles all come back as a MovieResult page.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.model.prducts.ProductStream
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** A product's details, its seasons or episodes, likes, stream, and the people in it. */
interface ProductDetailsApiInterface {
    /**
     * The bearer value is sent exactly as given, so it must already hold the whole header value.
     */
    @GET("api/details/{id}")
    suspend fun getProductDetails(@Path("id") id: Int, @Header("Authorization") bearer: String): Response<ProductModel>

    /** A series' seasons, or a season's episodes, in order. */
    @GET("api/details/{id}/children")
    suspend fun getChildren(@Path("id") id: Int): Response<MovieResult>

    /** Films or series related to the product. */
    @GET("api/details/{id}/related")
    suspend fun getRelated(@Path("id") id: Int): Response<MovieResult>

    /**
     * Saving and removing send the same body; only the HTTP method differs.
     */
    @POST("api/details/interactions")
    suspend fun saveUserInteraction(@Body request: UserInteractionRequest, @Header("Authorization") bearer: String): Response<Unit>

    /**
     * DELETE uses the HTTP form with hasBody, because Retrofit's DELETE annotation cannot carry a
     * body.
     */
    @HTTP(method = "DELETE", path = "api/details/interactions", hasBody = true)
    suspend fun removeUserInteraction(@Body request: UserInteractionRequest, @Header("Authorization") bearer: String): Response<Unit>

    /** Needs a signed-in account. */
    @GET("api/details/{id}/stream")
    suspend fun getStream(@Path("id") id: Int): Response<ProductStream>

    /**
     * The person answer reuses the Actor type: an id, a name and an optional image path.
     */
    @GET("api/details/persons/{id}")
    suspend fun getPerson(@Path("id") id: Int): Response<ProductModel.MovieInfo.Actor>

    @GET("api/details/persons/{id}/products")
    suspend fun getPersonProducts(@Path("id") id: Int, @Query("size") size: Int, @Query("offset") offset: Int): Response<MovieResult>
}
