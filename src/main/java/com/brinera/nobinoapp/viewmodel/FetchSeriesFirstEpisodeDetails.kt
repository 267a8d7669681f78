/*
 * Fetches product details for episodeId, sending the stored user token as a Bearer header; a null
 * episodeId throws NullPointerException before any request.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.Constants

suspend fun fetchSeriesFirstEpisodeDetails(model: ProductDetailsViewModel, episodeId: Int?): NetworkResult<ProductModel> {
    return model.repository.getProductDetails(
        episodeId!!,
        "Bearer ${Constants.USER_TOKEN}"
    )
}
