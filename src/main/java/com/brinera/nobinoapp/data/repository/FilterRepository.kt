/*
 * Wraps the genre and country calls of HomeApiInterface in safeApiCall, so the filter screen gets
 * NetworkResult values instead of raw responses.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.search.Countries
import com.brinera.nobinoapp.data.model.search.GenreInfo
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.HomeApiInterface
import com.brinera.nobinoapp.data.remote.NetworkResult
import javax.inject.Inject

/**
 * The choices of the search filters.
 */
class FilterRepository @Inject constructor(
    private val api: HomeApiInterface,
) : BaseApiResponse() {

    /**
     * Nothing is cached here; each call goes to api.getGenres again.
     */
    suspend fun getGenres(): NetworkResult<List<GenreInfo>> = safeApiCall { api.getGenres() }

    suspend fun getCountries(): NetworkResult<Countries> = safeApiCall { api.getCountries() }
}
