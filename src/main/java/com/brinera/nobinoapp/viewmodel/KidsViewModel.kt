/*
 * Holds the kids page's data as state flows, each starting at Loading or empty.
 * fetchAllDataforKids fills the slider, the category rows, the banners and the pictures in one
 * launch. fetchSectionMoviesByTagID loads a single category's movies on demand into a map keyed by
 * tag id, and skips tags that are already loading or loaded.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.prducts.KidsBanner
import com.brinera.nobinoapp.data.model.prducts.KidsBannerPics
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.KidsRepository
import com.brinera.nobinoapp.ui.screens.product.KidsScreenState
import com.brinera.nobinoapp.util.MovieDisplayData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The kids page: its slider, one row per kids category, the two big banners and the picture grid.
 */
@HiltViewModel
class KidsViewModel @Inject constructor(
    internal val repository: KidsRepository,
) : ViewModel() {

    private val _slider = MutableStateFlow<NetworkResult<Slider>>(NetworkResult.Loading())
    val slider: StateFlow<NetworkResult<Slider>> = _slider.asStateFlow()

    private val _movieDisplayData = MutableStateFlow<NetworkResult<List<MovieDisplayData>>>(NetworkResult.Loading())
    val movieDisplayData: StateFlow<NetworkResult<List<MovieDisplayData>>> = _movieDisplayData.asStateFlow()

    private val _kidsBanner = MutableStateFlow<NetworkResult<List<KidsBanner>>>(NetworkResult.Loading())
    val kidsBanner: StateFlow<NetworkResult<List<KidsBanner>>> = _kidsBanner.asStateFlow()

    private val _kidsBannerPics = MutableStateFlow<NetworkResult<KidsBannerPics>>(NetworkResult.Loading())
    val kidsBannerPics: StateFlow<NetworkResult<KidsBannerPics>> = _kidsBannerPics.asStateFlow()

    /**
     * An empty category with id 0 means no navigation is pending; onNavigationHandled restores
     * exactly this value.
     */
    private val _kidsScreenState = MutableStateFlow(KidsScreenState(productCategory = "", productId = 0))
    val kidsScreenState: StateFlow<KidsScreenState> = _kidsScreenState.asStateFlow()

    /**
     * A missing key means the tag was never requested; each entry moves from Loading to the latest
     * result or to an Error.
     */
    private val _moviesByTagId = MutableStateFlow<Map<Int, NetworkResult<List<MovieResult.DataMovie.Item>>>>(emptyMap())
    val moviesByTagId = _moviesByTagId.asStateFlow()

    /**
     * Loads the page's four sources side by side and publishes each result as the awaits reach it.
     */
    fun fetchAllDataforKids(tags: List<Int>) {
        viewModelScope.launch {
            // All four requests start at once; the two flow classes serve directly as the async
            // blocks and are given this view model.
            val slider = async(block = FetchAllDataForKidsSliderFlow(this@KidsViewModel))
            val movies = async(block = FetchAllDataForKidsMoviesFlow(this@KidsViewModel, tags))
            val banners = async { repository.getKidsBanners() }
            val pics = async { repository.getKidsBannerPics() }
            // Results are published in this fixed order, so a slow slider holds back the others
            // even when they finished first.
            _slider.value = slider.await()
            _movieDisplayData.value = movies.await()
            _kidsBanner.value = banners.await()
            _kidsBannerPics.value = pics.await()
        }
    }

    /** Clears the pending navigation once the screen has acted on it. */
    fun onNavigationHandled() {
        _kidsScreenState.value = KidsScreenState(productCategory = "", productId = 0)
    }

    fun fetchSectionMoviesByTagID(tagId: Int) {
        // Only Loading or Success stops a new request; an Error is fetched again.
        val current = _moviesByTagId.value[tagId]
        // Example: tag 5 at Error is set to Loading and fetched again; tag 5 at Loading or at
        // Success returns here untouched.
        if (current is NetworkResult.Loading || current is NetworkResult.Success) return
        // Loading is written before the launch, so a second call made straight after returns early
        // instead of starting a duplicate request.
        _moviesByTagId.update { it + (tagId to NetworkResult.Loading()) }
        viewModelScope.launch {
            // Each emission replaces only this tag's entry; a thrown exception becomes an Error
            // with the message Error, and other tags' entries are kept.
            repository.fetchMoviesByCategory(tagId)
                .catch { _moviesByTagId.update { it + (tagId to NetworkResult.Error("Error")) } }
                .collect { result -> _moviesByTagId.update { it + (tagId to result) } }
        }
    }
}
