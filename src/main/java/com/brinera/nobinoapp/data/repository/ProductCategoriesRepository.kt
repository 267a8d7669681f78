/*
 * Fetches product categories through the injected API and unwraps the response into a plain list.
 * safeApiCall wraps the call in a NetworkResult, and the when maps each of its three states onto a
 * result typed by the category list.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.ProductCategories
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.ProductCategoriesApiInterface
import javax.inject.Inject

class ProductCategoriesRepository @Inject constructor(
    private val api: ProductCategoriesApiInterface
) : BaseApiResponse() {
    /**
     * Fetches the list of all available categories.
     */
    suspend fun getProductCategories(): NetworkResult<List<ProductCategories.ProductCategoryData>> {
        val apiResult = safeApiCall {
            api.getCategoriesResponse()
        }

        return when (apiResult) {
            is NetworkResult.Success -> {
                // Null outer or inner data becomes an empty list, so Success never carries null.
                val categories = apiResult.data?.data ?: emptyList()
                NetworkResult.Success(categories)
            }
            is NetworkResult.Error -> {
                // A null error message falls back to fixed text.
                NetworkResult.Error(apiResult.message ?: "An unknown error occurred.")
            }
            is NetworkResult.Loading -> {
                // Loading state is passed through.
                NetworkResult.Loading()
            }
        }
    }

}
