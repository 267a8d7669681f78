package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.SearchApi
import javax.inject.Inject

class KidsSectionRepository @Inject constructor(
    private val api: SearchApi
) : BaseApiResponse() {

    /**
     * Retrieves a page of movies filtered by tag, categories and age groups.
     *
     * Performs a safe API call to `getAgeRelatedMoviesWithPages` of the `SearchApi`
     * with a fixed page size of 20.
     *
     * @param tag The tag to filter the movies by.
     * @param category The list of categories.
     * @param age The list of age-related groups to filter the movies by.
     * @param size Not used; the page size is always 20.
     * @param offset The offset of the page to retrieve.
     * @return A `NetworkResult` wrapping the `MovieResult`.
     */

    suspend fun getKidsMovieByAge(
        tag: String,
        category: List<String>,
        age: List<String>,
        size: Int,
        offset: Int,
    ): NetworkResult<MovieResult> {
        // Any failure comes back as a NetworkResult.Error, not a thrown exception.
        return safeApiCall {
            // Arguments are positional: page size, categories, tag, offset, ages. Keep this order
            // in line with the API declaration.
            api.getAgeRelatedMoviesWithPages(
                20,
                category,
                tag,
                offset,
                age
            )
        }
    }
}
