/*
 * Wraps the product page's calls in safeApiCall: details, episodes, related products, stream,
 * people and the account's likes. Calls about the account take a bearer string that goes to the
 * API unchanged.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.model.prducts.ProductStream
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.ProductDetailsApiInterface
import javax.inject.Inject

/**
 * Holds only the api; each method is one wrapped request, and nothing is cached between calls.
 */
class ProductDetailsRepository @Inject constructor(
    private val api: ProductDetailsApiInterface,
) : BaseApiResponse() {

    /** The seasons of a series, or the episodes of a season. */
    suspend fun getSeriesEpisodes(id: Int): NetworkResult<MovieResult> = safeApiCall { api.getChildren(id) }

    /**
     * Products related to id, returned as a MovieResult like the episode list.
     */
    suspend fun getRelatedProducts(id: Int): NetworkResult<MovieResult> = safeApiCall { api.getRelated(id) }

    /** bearer ("Bearer <token>") lets the answer carry the account's like or dislike. */
    suspend fun getProductDetails(id: Int, bearer: String): NetworkResult<ProductModel> =
        safeApiCall { api.getProductDetails(id, bearer) }

    /**
     * The same request type serves both saving and removing an interaction. Only success or
     * failure matters, so the data type is Unit.
     */
    suspend fun saveUserInteraction(request: UserInteractionRequest, bearer: String): NetworkResult<Unit> =
        safeApiCall { api.saveUserInteraction(request, bearer) }

    suspend fun removeUserInteraction(request: UserInteractionRequest, bearer: String): NetworkResult<Unit> =
        safeApiCall { api.removeUserInteraction(request, bearer) }

    /**
     * Unlike the details call, takes no bearer.
     */
    suspend fun getProductStream(productId: Int): NetworkResult<ProductStream> = safeApiCall { api.getStream(productId) }

    /**
     * A person comes back as the Actor type used inside a product's info.
     */
    suspend fun getPerson(id: Int): NetworkResult<ProductModel.MovieInfo.Actor> = safeApiCall { api.getPerson(id) }

    /** The films and series the person plays in or directs. */
    suspend fun getPersonProducts(id: Int, size: Int, offset: Int): NetworkResult<MovieResult> =
        safeApiCall { api.getPersonProducts(id, size, offset) }
}
