/*
 * Holds the home page's network results as StateFlows, each starting as Loading, empty or null
 * until its fetch finishes. fetchAllMovieSection and fetchAllMovieData run three requests side by
 * side through callable helper classes that call the public repository. fetchSpecialBannerData
 * chains its three calls in order. Category listing is driven by setCategory: the listing pair
 * feeds productByCategoryList, which restarts paging on each change. Banner taps are held in
 * homeScreenState until onNavigationHandled resets it.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.HomeRepository
import com.brinera.nobinoapp.util.MovieDisplayData
import com.brinera.nobinoapp.util.MovieSectionByTitle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The product a tapped home banner asks to open; 0 and "" mean none. */
data class HomeScreenState(val productId: Int = 0, val productCategory: String = "")

/**
 * The older home page (slider, titled rows, special banner) and the paged product listing of a
 * category. The helper files of this package read the internal members.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val repository: HomeRepository,
) : ViewModel() {

    internal val _slider = MutableStateFlow<NetworkResult<Slider>>(NetworkResult.Loading())
    val slider: StateFlow<NetworkResult<Slider>> = _slider.asStateFlow()

    private val _movieSectionsByTitle = MutableStateFlow<NetworkResult<List<MovieSectionByTitle>>>(NetworkResult.Loading())
    val movieSectionsByTitle: StateFlow<NetworkResult<List<MovieSectionByTitle>>> = _movieSectionsByTitle.asStateFlow()

    private val _product = MutableStateFlow<NetworkResult<SpecialBanner>>(NetworkResult.Loading())
    val product: StateFlow<NetworkResult<SpecialBanner>> = _product.asStateFlow()

    private val _bannerData = MutableStateFlow<NetworkResult<SliderMain>>(NetworkResult.Loading())
    val bannerData: StateFlow<NetworkResult<SliderMain>> = _bannerData.asStateFlow()

    private val _relatedProducts = MutableStateFlow<NetworkResult<MovieResult>>(NetworkResult.Loading())
    val relatedProducts: StateFlow<NetworkResult<MovieResult>> = _relatedProducts.asStateFlow()

    private val _homeScreenState = MutableStateFlow(HomeScreenState())
    val homeScreenState: StateFlow<HomeScreenState> = _homeScreenState.asStateFlow()

    /**
     * Keeps one result per tag id, so each section's row can load or fail on its own.
     */
    internal val _moviesByTagId = MutableStateFlow<Map<Int, NetworkResult<List<MovieResult.DataMovie.Item>>>>(emptyMap())
    val moviesByTagId = _moviesByTagId.asStateFlow()

    private val _sectionTitles = MutableStateFlow<Map<Int, NetworkResult<MovieSectionByTitle>>>(emptyMap())
    val sectionTitles = _sectionTitles.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _movieDisplayData = MutableStateFlow<List<MovieDisplayData>?>(null)
    val movieDisplayData: StateFlow<List<MovieDisplayData>?> = _movieDisplayData.asStateFlow()

    internal val _moviesFlow = MutableStateFlow<PagingData<MovieResult.DataMovie.Item>>(PagingData.empty())
    internal val _tags = MutableStateFlow<NetworkResult<MovieCat>>(NetworkResult.Loading())
    internal val _moviesByTags = MutableStateFlow<NetworkResult<MovieResult>>(NetworkResult.Loading())
    internal val processedTagIds = mutableSetOf<Int>()

    // The product category ("0" for all) and the tags within it that productByCategoryList lists.
    private val listing = MutableStateFlow<Pair<String?, String>>(null to "")
    /**
     * Reads the current listing value each time it is accessed, not a snapshot taken at
     * construction.
     */
    internal val listingTag get() = listing.value.second

    /** The products given by [setCategory], page by page; none before. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val productByCategoryList: Flow<PagingData<MovieResult.DataMovie.Item>> =
        listing.transformLatest { CategoryIdPagingOrEmptyMapper(this@HomeViewModel)(this, it.first) }

    /** Lists category [id] ("0" for every category), narrowed to [tags] (joined by commas) if given. */
    fun setCategory(id: String?, tags: String = "") {
        // Setting the pair the flow already holds does nothing, because StateFlow drops equal
        // values, so the same category is not reloaded.
        listing.value = id to tags
    }

    /** Slider, row titles and special banner of the older home page, fetched side by side. */
    suspend fun fetchAllMovieSection(tags: List<Int>) = coroutineScope {
        // The three async blocks run at once inside coroutineScope. The function returns only
        // after all three results are stored, and a failure in one cancels the others and is
        // rethrown to the caller.
        val slider = async(block = FetchAllMovieSectionSliderFlow(this@HomeViewModel))
        val movies = async(block = FetchAllMovieSectionMoviesFlow(this@HomeViewModel, tags))
        val product = async(block = FetchAllMovieSectionProductFlow(this@HomeViewModel))
        _slider.value = slider.await()
        _movieSectionsByTitle.value = movies.await()
        _product.value = product.await()
    }

    /** Like [fetchAllMovieSection], with each row's products as well. */
    suspend fun fetchAllMovieData(tags: List<Int>) = coroutineScope {
        val slider = async(block = FetchAllDataSliderFlow(this@HomeViewModel))
        val movies = async(block = FetchAllDataMoviesFlow(this@HomeViewModel, tags))
        val product = async(block = FetchAllDataProductFlow(this@HomeViewModel))
        _slider.value = slider.await()
        // Only the data of the result is stored, so its status and message are not kept here.
        _movieDisplayData.value = movies.await().data
        _product.value = product.await()
    }

    /** The main banner, the special banner and the episodes of the special banner's product. */
    fun fetchSpecialBannerData() {
        viewModelScope.launch {
            // Each call waits for the one before it: the main banner, then the special banner,
            // then the episodes of its first banner's product.
            _bannerData.value = repository.getMainPageBanner()
            val banner = repository.getSpecialBannerData()
            _product.value = banner
            val productId = banner.data?.bannerData?.firstOrNull()?.product?.id
            // When there is no product id, for example an empty banner list, the episodes become
            // an Error carrying the banner's message and code.
            _relatedProducts.value = if (productId == null) NetworkResult.Error(banner.message, banner.code)
            else repository.getRelatedEpisode(productId)
        }
    }

    fun onNavigationHandled() {
        // Resets to the defaults 0 and "", which mean no pending banner tap.
        _homeScreenState.value = HomeScreenState()
    }

    /** Drops a banner tap not yet acted on, so a refreshed page does not navigate by itself. */
    fun resetBackground() = onNavigationHandled()

    fun fetchSectionMoviesByTagID(tagId: Int) {
        viewModelScope.launch {
            // A failing flow is caught and reported for this tag only; items emitted before the
            // failure have already reached the collector.
            repository.fetchMoviesByCategory(tagId)
                .catch { reportTagMoviesError(tagId) }
                .collect(TagMoviesCollector(this@HomeViewModel, tagId))
        }
    }

    fun fetchSectionNameBySectionId(tagId: Int) {
        viewModelScope.launch {
            val title = repository.fetchSectionTitleById(tagId)
            // Each title is stored under its tag id as Success, replacing any earlier title for
            // that id.
            _sectionTitles.update { it + (tagId to NetworkResult.Success(title)) }
        }
    }

    fun fetchMovieDisplayData(tagIds: List<Int>) {
        viewModelScope.launch {
            // The flag is raised before the request starts.
            _isLoading.value = true
            _movieDisplayData.value = fetchMoviesFlow(tagIds).data
            finishSimulatedLoading()
        }
    }
}
