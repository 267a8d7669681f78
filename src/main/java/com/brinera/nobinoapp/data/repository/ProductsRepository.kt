/*
 * Wraps the injected ProductsInterface so that every request runs through safeApiCall, inherited
 * from BaseApiResponse, which turns the call into a NetworkResult. The suspend functions hand that
 * result straight back to the caller. The Flow functions are cold: each collection first emits
 * Loading, then makes one request, and then maps Success or Error into a narrower payload such as
 * a section list or an item list. Timber logging marks when each flow starts and completes, so the
 * request runs once per collector and never at construction.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.Category
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.ProductsInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Extending BaseApiResponse is what makes safeApiCall available to every method here; api is the
 * only dependency and is supplied through injection.
 */
class ProductsRepository @Inject constructor(private val api: ProductsInterface):BaseApiResponse() {

    suspend fun getSeriesProductBysize() = safeApiCall {
        // Passes the literal "3" together with the display name of Category.SERIES, and returns
        // whatever NetworkResult safeApiCall produces for that call.
        api.getSeries("3", Category.SERIES.displayName)
    }

    suspend fun getSeriesDetails(id: Int) = safeApiCall {
        api.fetchSeriesDetails(id)
    }

    // The result is fetched but not used yet.
    suspend fun getSeriesSectionNames(id: Int) {
        val result1 = safeApiCall {
            api.getSectionNames(id)
        }
    }



    suspend fun fetchMoviesByTag2(tags: List<String>) = safeApiCall {
        // Only the tags argument is named here, so the call selects series by tag list rather than
        // by the positional arguments used above.
        api.getSeries(tags = tags)
    }

    suspend fun getSlider(sliderId: String) = safeApiCall {
        api.getSpecialSliderById(sliderId)
    }


    /**
     * Emits Loading first, then at most one further value: Success with the section list or Error
     * with a message.
     */
    fun fetchSectionNames(id: Int): Flow<NetworkResult<List<Section.Data>>> = flow {
        Timber.d("Fetching sections for ID: $id")
        emit(NetworkResult.Loading<List<Section.Data>>())

        val result = safeApiCall {
            Timber.d("Making API call to fetch sections for ID: $id")
            api.getSectionNames(id)
        }

        when (result) {
            is NetworkResult.Success -> {
                // A Success whose data or sectionData is null still becomes Success(emptyList()),
                // so collectors see "no sections" rather than an error.
                val sectionsData = result.data?.sectionData ?: emptyList()
                Timber.d("section data" + result.data?.sectionData.toString())
                Timber.d("section data" + result.data.toString())
                Timber.d("Successfully fetched sections: ${sectionsData.size} sections retrieved")
                emit(NetworkResult.Success(sectionsData))
            }
            is NetworkResult.Error -> {
                Timber.e("Error fetching sections: ${result.message}")
                // A null error message is replaced with a fixed fallback, so the emitted Error
                // always carries text.
                emit(NetworkResult.Error(result.message ?: "Failed to fetch sections"))
            }
            else -> {}
        }
    }.onStart {
        // onStart runs before the flow body, so this log line appears before the Loading emission;
        // the onCompletion log runs whether the flow ends normally, fails or is cancelled.
        Timber.d("Flow started for fetching sections")
    }.onCompletion {
        Timber.d("Flow completed for fetching sections")
    }

    /**
     * Forwards the whole MovieResult from getSeries, unlike the list-returning flows below.
     */
    fun fetchProductByTag(tags: List<String>): Flow<NetworkResult<MovieResult>> = flow {
        Timber.d("Fetching movies for tags: $tags")
        emit(NetworkResult.Loading())

        val result = safeApiCall {
            Timber.d("Making API call with tags: $tags")
            val list = listOf("30980d7f-1a0c-4d23-a465-2a9c59b8bd6b",
                "8b6b91ff-046b-40f6-b834-e5bbe175ec65"
                )
            api.getSeries(tags = tags)
        }

        when (result) {
            is NetworkResult.Success -> {
                val movieResult = result.data
                Timber.d("number of results" + movieResult?.movieInfo?.size)
                Timber.d("number of results" + movieResult?.movieInfo.toString())
                // Here a Success with null data is turned into an Error, whereas fetchSectionNames
                // substitutes an empty list in the same case.
                if (movieResult != null) {
                    Timber.d("Movies fetched successfully. MovieResult: $movieResult")
                    emit(NetworkResult.Success(movieResult))
                } else {
                    Timber.e("MovieResult is null")
                    emit(NetworkResult.Error("No movie results found"))
                }
            }

            is NetworkResult.Error -> {
                Timber.e("Error fetching movies: ${result.message}")
                emit(NetworkResult.Error(result.message ?: "Error fetching movies"))
            }

            is NetworkResult.Loading -> TODO()
        }


    }.onStart {
        Timber.d("Flow started")
    }.onCompletion {
        Timber.d("Flow completed")
    }

    /**
     * Uses getProductListByTag and emits only movieInfo.items; the list itself and each of its
     * elements may be null.
     */
    fun fetchProductsByTag(tags: List<String>): Flow<NetworkResult<List<MovieResult.DataMovie.Item?>?>> = flow {
        Timber.d("Fetching movies for tags: $tags")
        emit(NetworkResult.Loading())

        val result = safeApiCall {
            Timber.d("Making API call with tags: $tags")
            val list = listOf("30980d7f-1a0c-4d23-a465-2a9c59b8bd6b",
                "8b6b91ff-046b-40f6-b834-e5bbe175ec65"
            )
            api.getProductListByTag(tags = tags)
        }

        when (result) {
            is NetworkResult.Success -> {
                val movieResult = result.data
                Timber.d("number of results" +movieResult.toString())
                if (movieResult != null) {
                    Timber.d("Movies fetched successfully. MovieResult: $movieResult")
                    // A non-null result whose movieInfo or items is null is still emitted as
                    // Success(null), not as Error.
                    emit(NetworkResult.Success(movieResult?.movieInfo?.items))
                } else {
                    Timber.e("MovieResult is null")
                    emit(NetworkResult.Error("No movie results found"))
                }
            }

            is NetworkResult.Error -> {
                Timber.e("Error fetching movies: ${result.message}")
                emit(NetworkResult.Error(result.message ?: "Error fetching movies"))
            }

            is NetworkResult.Loading -> TODO()
        }


    }.onStart {
        Timber.d("Flow started")
    }.onCompletion {
        Timber.d("Flow completed")
    }


    /**
     * The explicit type arguments on flow and on Loading fix the element type to the nullable Item
     * list that this function's signature declares.
     */
    fun fetchMoviesByTag3(tags: List<String>): Flow<NetworkResult<List<MovieResult.DataMovie.Item?>>> = flow<NetworkResult<List<MovieResult.DataMovie.Item?>>> {
        Timber.d("fetchMoviesByTag called: $tags")
        Timber.d("Fetching movies for tags: $tags")
        emit(NetworkResult.Loading<List<MovieResult.DataMovie.Item?>>())
        Timber.d("Loading state emitted")

        val result = safeApiCall {
            Timber.d("Making API call with tags: $tags")
            api.getSeries(tags = tags)
        }

        when (result) {
            is NetworkResult.Success -> {
                Timber.d("Raw response: ${result.data}")

                // Any null along data, movieInfo or items yields an empty list. For example, items
                // [a, null, b] become validItems [a, b], and the log line reports 2.
                val items = result?.data?.movieInfo?.items ?: emptyList()

                val validItems = items.filterNotNull()

                Timber.d("Parsed items: ${validItems.size} movies retrieved")

                emit(NetworkResult.Success(validItems))
            }

            is NetworkResult.Error -> {
                Timber.e("Error fetching movies: ${result.message}")
                emit(NetworkResult.Error(result.message ?: "Failed to fetch movies"))
            }

            else -> {
                // Any other result is only logged and nothing is emitted, so a collector sees just
                // Loading before the flow completes.
                Timber.e("Unexpected result type: $result")
            }
        }
    }.onStart {
        Timber.d("Flow started for fetching movies")
    }.onCompletion {
        Timber.d("Flow completed for fetching movies")
    }


}
