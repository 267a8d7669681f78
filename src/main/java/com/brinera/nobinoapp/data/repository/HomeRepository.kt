/*
 * Gathers the home page's network calls behind safeApiCall, which turns each Retrofit response
 * into a NetworkResult. Several methods delegate to the package's extension functions.
 * fetchSectionTitleById turns a failure into a section and does not report an error.
 * fetchMoviesByCategory emits a Loading state before its single result. The top-level
 * tagResultCall reaches the same tag call without the wrapper.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.Delimiter
import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.HomeApiInterface
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieSectionByTitle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The home page's data. The extension functions in this package use [api] directly.
 */
class HomeRepository @Inject constructor(
    val api: HomeApiInterface,
) : BaseApiResponse() {

    /**
     * The section's data by numeric tag id, wrapped; fetchSectionTitleById builds on it.
     */
    suspend fun getMoviesTag(tagId: Int): NetworkResult<MovieCat> = safeApiCall { fetchMovieTags(tagId) }

    /**
     * This and fetchMovies both take one tag string and differ only in the helper they wrap.
     */
    suspend fun fetchMoviesByTag2(tag: String): NetworkResult<MovieResult> = safeApiCall { tagMoviesFetch(tag) }

    suspend fun fetchMovies(tag: String): NetworkResult<MovieResult> = safeApiCall { fetchMoviesWithPages(tag) }

    /**
     * Several tags in one call, for the kids rows.
     */
    suspend fun fetchMoviesByTagForkids(tags: List<String>): NetworkResult<MovieResult> =
        safeApiCall { fetchKidsMovies(tags) }

    /**
     * Always the first page only: 20 items from offset 0, with an empty string as the first text
     * argument.
     */
    suspend fun getMoveListBySize(tag: String): NetworkResult<MovieResult> =
        safeApiCall { api.getMoviesWithPages(20, "", tag, 0) }

    /**
     * Returns plain sections, not a NetworkResult, so how a failure shows is up to the helper.
     */
    suspend fun fetchMovieTitleSection(tagIds: List<Int>): List<MovieSectionByTitle> = movieTitleSectionsFetch(tagIds)

    /**
     * The section's title and tags; when the call fails, the title holds the HTTP code (e.g.
     * "401" when the session is no longer valid).
     */
    suspend fun fetchSectionTitleById(tagId: Int): MovieSectionByTitle =
        when (val result = getMoviesTag(tagId)) {
            is NetworkResult.Success -> MovieSectionByTitle(
                result.data?.movieCatData ?: MovieCat.MovieCatData(0, tagId, emptyList(), "")
            )
            else -> MovieSectionByTitle(MovieCat.MovieCatData(0, tagId, emptyList(), result.code.toString()))
        }

    /**
     * Loading, then the products of the section's tags.
     */
    fun fetchMoviesByCategory(tagId: Int): Flow<NetworkResult<List<MovieResult.DataMovie.Item>>> = flow {
        // Emitted first, so a collector can show progress before the call starts. The flow is
        // cold, so each collection repeats both steps.
        emit(NetworkResult.Loading())
        // Suspends inside the flow body, so the request runs in the collector's coroutine.
        val result = fetchMovieCategoryResult(tagId)
        // Success becomes the bare item list, with nulls dropped; a missing body or list gives an
        // empty list. Any other result becomes an Error that keeps its message and code. The Error
        // is rebuilt because the data type changes.
        emit(
            if (result is NetworkResult.Success) NetworkResult.Success(result.data?.movieInfo?.items?.filterNotNull().orEmpty())
            else NetworkResult.Error(result.message, result.code)
        )
    }

    /**
     * Arguments go to the API in this order. tag, countries and name are all strings, so swapping
     * them would still compile.
     */
    suspend fun getProductsBySpecialCategory(
        categoryId: String,
        tag: String,
        countries: String,
        name: String,
        size: Int,
        offset: Int,
    ): NetworkResult<MovieResult> =
        safeApiCall { api.getProductsBySpecialCategory(categoryId, tag, countries, name, size, offset) }

    /**
     * The slider, main banner, special banner and delimiter calls each wrap a single request; only
     * the delimiter takes a parameter.
     */
    suspend fun getSlider(): NetworkResult<Slider> = safeApiCall { api.getSlider() }

    suspend fun getMainPageBanner(): NetworkResult<SliderMain> = safeApiCall { api.getMainPageBanner() }

    suspend fun getSpecialBannerData(): NetworkResult<SpecialBanner> = safeApiCall { api.getSpecialBanner() }

    suspend fun getBigDelimiter(delimiterId: Int): NetworkResult<Delimiter> =
        safeApiCall { api.getBigDelimiter(delimiterId) }

    /** The episodes of a series (or season). */
    suspend fun getRelatedEpisode(productId: Int): NetworkResult<MovieResult> =
        safeApiCall { api.getRelatedEpisode(productId) }
}

/**
 * Top-level, outside the class. It returns the raw Retrofit Response, with no NetworkResult
 * wrapping, so the caller checks the status and body itself.
 */
suspend fun tagResultCall(repository: HomeRepository, tagId: Int): Response<MovieCat> =
    repository.fetchMovieTags(tagId)
