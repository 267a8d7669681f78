/*
 * Fetches one page of the user's favorites from the profile API, running the request through the
 * inherited safeApiCall so callers get a NetworkResult.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.favorit.Favorite
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.ProfileApiInterface
import javax.inject.Inject
import timber.log.Timber

class FavoriteRepository @Inject constructor(
    private val api: ProfileApiInterface,
)  : BaseApiResponse() {

    /**
     * size and pageNum go unchanged, in that order, to the API call.
     */
    suspend fun getUserFavorites(size: Int, pageNum: Int): NetworkResult<Favorite> {
        val result: NetworkResult<Favorite> =
            safeApiCall { api.getUserFavorits(size, pageNum) }
            // Logs after the call returns, whatever the result.
            Timber.d("Api call")
            return result
    }
}
