/*
 * Makes a single call, with no parameters or headers, that lists the product categories.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.prducts.ProductCategories
import retrofit2.Response
import retrofit2.http.GET

interface ProductCategoriesApiInterface {

    @GET("api/product-categories")
    suspend fun getCategoriesResponse(): Response<ProductCategories>
}
