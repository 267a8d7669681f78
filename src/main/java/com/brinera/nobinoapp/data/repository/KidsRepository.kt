/*
 * Serves the kids page. The slider, special banner, section rows and category flow go through the
 * home page's calls, while the kids banner endpoints are called directly. Both paths share the one
 * injected HomeApiInterface.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.KidsBanner
import com.brinera.nobinoapp.data.model.prducts.KidsBannerPics
import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.HomeApiInterface
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieDisplayData
import javax.inject.Inject

/**
 * The kids page's data: its slider and special banner, its rows (one per section id, all of the
 * section's tags together), its banners and its picture grid.
 */
class KidsRepository @Inject constructor(
    private val api: HomeApiInterface,
) : BaseApiResponse() {
    /**
     * Built here rather than injected, over the same api instance.
     */
    private val home = HomeRepository(api)

    suspend fun getSlider(): NetworkResult<Slider> = home.getSlider()

    suspend fun getSpecialBannerData(): NetworkResult<SpecialBanner> = home.getSpecialBannerData()

    /**
     * Delegates to a HomeRepository helper that builds display rows from tag ids.
     */
    suspend fun fetchMovieDisplayDataForKids(tagIds: List<Int>): List<MovieDisplayData> =
        home.fetchMovieDisplayDataForKids(tagIds)

    fun fetchMoviesByCategory(tagId: Int) = home.fetchMoviesByCategory(tagId)

    /**
     * The kids banners and picture grid come straight from the api, wrapped in safeApiCall.
     */
    suspend fun getKidsBanners(): NetworkResult<List<KidsBanner>> = safeApiCall { api.getKidsBanners() }

    suspend fun getKidsBannerPics(): NetworkResult<KidsBannerPics> = safeApiCall { api.getKidsBannerPics() }
}
