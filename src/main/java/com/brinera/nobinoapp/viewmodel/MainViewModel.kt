package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.home.HomeScreenSection
import com.brinera.nobinoapp.data.model.prducts.Delimiter
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import com.brinera.nobinoapp.data.model.specialSerriesBanner
import com.brinera.nobinoapp.data.model.specialSerriesProduct
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.HomeRepository
import com.brinera.nobinoapp.util.MovieSectionByTitle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: HomeRepository,
) : ViewModel() {

    // ۱. مدیریت وضعیت بنر اصلی
    private val _mainBannerState = MutableStateFlow<NetworkResult<SliderMain>>(NetworkResult.Loading())
    val mainBannerState: StateFlow<NetworkResult<SliderMain>> = _mainBannerState.asStateFlow()

    // ۲. مدیریت وضعیت عنوان‌های تمام سکشن‌ها
    private val _sectionTitles = MutableStateFlow<Map<Int, NetworkResult<MovieSectionByTitle>>>(emptyMap())
    val sectionTitles = _sectionTitles.asStateFlow()

    // ۳. مدیریت وضعیت مووی‌های تمام سکشن‌ها
    private val _moviesByTagId = MutableStateFlow<Map<Int, NetworkResult<List<MovieResult.DataMovie.Item>>>>(emptyMap())
    val moviesByTagId = _moviesByTagId.asStateFlow()

    // ۴. مدیریت وضعیت تمام بنرهای میانی (دیلیمیترها)
    private val _delimiterBanners = MutableStateFlow<Map<Int, NetworkResult<Delimiter>>>(emptyMap())
    val delimiterBanners = _delimiterBanners.asStateFlow()

    // ۵. نقشه راه صفحه اصلی
    private val _screenLayout = MutableStateFlow<List<HomeScreenSection>>(emptyList())
    val screenLayout = _screenLayout.asStateFlow()

    // ۶. مدیریت وضعیت سریال‌های ویژه
    // استفاده از یک دیتا کلاس ترکیبی برای نگهداری تمام اطلاعات لازم
    private val _specialSeriesState = MutableStateFlow<NetworkResult<specialSerriesBanner>>(NetworkResult.Loading())
    val specialSeriesState: StateFlow<NetworkResult<specialSerriesBanner>> = _specialSeriesState.asStateFlow()

    fun fetchMainBannerSliderData() {
        // Guard Clause
        if (_mainBannerState.value !is NetworkResult.Loading) return

        viewModelScope.launch {
            try {
                // ✅ Call the suspend function and get the result directly
                val result = repository.getMainPageBanner()
                _mainBannerState.value = result
            } catch (e: Exception) {
                _mainBannerState.value = NetworkResult.Error(e.message.toString())
            }
        }
    }

    fun fetchSectionNameBySectionId(tagId: Int) {
        // Any stored state stops a new request, Error included, so a failed title is never
        // requested again while this ViewModel lives.
        val currentTitleState = _sectionTitles.value[tagId]

        // Guard clause: If we already have a valid state for this tagId (Loading, Success, or even Error),
        // we don't need to start a new fetch.
        if (currentTitleState != null) {
            return
        }

        // 1. Post the loading state.
        _sectionTitles.update { it + (tagId to NetworkResult.Loading()) }

        // 2. Now, make the API call in a single, sequential coroutine.
        viewModelScope.launch {
            val response = repository.fetchSectionTitleById(tagId)
            // A section title of "401" is stored as an Error with code 401, and the whole screen
            // layout is cleared, so every section driven by screenLayout disappears, not just this
            // row.
            if (response.movieCat.title=="401") {
                _sectionTitles.update { it + (tagId to NetworkResult.Error("Error",401)) }
                _screenLayout.value= emptyList()
            } else {
            _sectionTitles.update { it + (tagId to NetworkResult.Success(response)) }}

        }
    }


    fun fetchSectionMoviesByTagID(tagId: Int) {
        val currentMoviesState = _moviesByTagId.value[tagId]

        // Unlike titles and delimiters, movies are requested again when the last state was Error
        // or nothing is stored; only Loading or Success stops a new request.
        if (currentMoviesState is NetworkResult.Loading || currentMoviesState is NetworkResult.Success) {
            return
        }

        // Loading is written before the coroutine starts, so a second call with the same tagId in
        // the same pass already sees it at the guard and does not start a duplicate request.
        _moviesByTagId.update { it + (tagId to NetworkResult.Loading()) }

        viewModelScope.launch {
            repository.fetchMoviesByCategory(tagId)
                .catch {
                    _moviesByTagId.update { it + (tagId to NetworkResult.Error("Error")) }
                }
                .collect { result ->
                    _moviesByTagId.update { it + (tagId to result) }
                }
        }
    }

    fun getBigDelimiter(delimiterId: Int) {
        val currentBannerState = _delimiterBanners.value[delimiterId]

        if (currentBannerState != null) {
            return
        }

        _delimiterBanners.update { it + (delimiterId to NetworkResult.Loading()) }

        viewModelScope.launch {
            val response = repository.getBigDelimiter(delimiterId)

            // update{} applies the change atomically, so coroutines finishing at the same time for
            // different ids cannot overwrite each other's entries.
            _delimiterBanners.update { it + (delimiterId to response) }
        }
    }

    fun buildHomeScreenLayout() {
        // Define the static order of the screen
        val layout = listOf(
            // Section 1: Main Banner
            HomeScreenSection.MainBanner(),
            HomeScreenSection.MovieRow(id = "movie_row_1", tagId = 1),
            HomeScreenSection.MovieRow(id = "movie_row_2", tagId = 2),
            HomeScreenSection.MovieRow(id = "movie_row_3", tagId = 3),
            HomeScreenSection.SpecialSeriesSection(id = "special_series",tagId = 4),
            HomeScreenSection.MovieRow(id = "movie_row_4", tagId = 4),
            HomeScreenSection.StaticBanner(id = "delimiter_1", delimiterId = 1),
            HomeScreenSection.MovieRow(id = "movie_row_5", tagId = 5),
            HomeScreenSection.MovieRow(id = "movie_row_6", tagId = 6),
            // Section 2: Second Static Banner
            HomeScreenSection.StaticBanner(id = "delimiter_2", delimiterId = 2),
            // Section 3: Movie Rows
            HomeScreenSection.MovieRow(id = "movie_row_7",tagId = 7),
            HomeScreenSection.MovieRow(id = "movie_row_8",tagId = 8),
            HomeScreenSection.MovieRow(id = "movie_row_9", tagId =9),
        )

        // Emit the layout at once. It is now immutable.
        _screenLayout.value = layout
    }

    /**
     * Reads the current layout, so it has to run after buildHomeScreenLayout; with an empty layout
     * only the main banner and special series are fetched.
     */
    private fun fetchDataForScreenLayout() {
        _screenLayout.value.forEach { item ->
            if (item is HomeScreenSection.MovieRow) {
                fetchSectionNameBySectionId(item.tagId)
                fetchSectionMoviesByTagID(item.tagId)
            }
            if (item is HomeScreenSection.StaticBanner) {
                // Fetch data for each static banner
                getBigDelimiter(item.delimiterId)
            }
        }

        fetchMainBannerSliderData()
        fetchSpecialSeriesData()
    }

    /**
     * Call this from the View (Fragment/Activity) to start fetching all data.
     */
    fun fetchMainScreenData() {
        // 1. Build the static layout of the screen.
        buildHomeScreenLayout()

        // 2. Start fetching data for all the dynamic sections defined in that layout.
        fetchDataForScreenLayout()
    }

    fun fetchSpecialSeriesData() {
        // No guard here: every call resets the state to Loading and fetches again.
        viewModelScope.launch {
            _specialSeriesState.value = NetworkResult.Loading()
            try {
                // STEP 1: Get the special banner product ID
                val bannerResult = repository.getSpecialBannerData()

                if (bannerResult !is NetworkResult.Success) {
                    val message = (bannerResult as? NetworkResult.Error)?.message ?: "Failed to get special banner"
                    _specialSeriesState.value = NetworkResult.Error(message)
                    return@launch
                }

                // Only the first banner entry's product is used.
                val productId = bannerResult.data?.bannerData?.firstOrNull()?.product?.id

                if (productId == null) {
                    _specialSeriesState.value = NetworkResult.Error("No product ID found in special banner.")
                    return@launch
                }

                // STEP 2 & 3: Get details for that product
                val relatedEpisodesResult = repository.getRelatedEpisode(productId)
                if (relatedEpisodesResult !is NetworkResult.Success) {
                    val message = (relatedEpisodesResult as? NetworkResult.Error)?.message ?: "Failed to get related episodes"
                    _specialSeriesState.value = NetworkResult.Error(message)
                    return@launch
                }

                // STEP 4: Map data and update the UI state
                val allFetchedEpisodes = relatedEpisodesResult.data?.movieInfo?.items

                // Keeps the last two episodes, e.g. 5 episodes gives episodes 4 and 5; an episode
                // without a "POSTER" image or an id is dropped, so the list holds 0 to 2 cards.
                val productCardList = allFetchedEpisodes
                    ?.takeLast(2)
                    ?.mapNotNull { item ->
                        val imagePath = item?.images?.find { it?.imageType == "POSTER" }?.src ?: return@mapNotNull null
                        val id = item.id ?: return@mapNotNull null

                        specialSerriesProduct(
                            productImagesPath = imagePath,
                            productId = id.toString(),
                            productTitle = item.name.toString()
                        )
                    } ?: emptyList()
                // A non-null productId above means data and its first bannerData entry exist, so
                // neither !! nor get(0) throws here.
                val pageTitle = bannerResult.data!!.bannerData.get(0).imagePath
                // Counts every fetched episode, not only the cards shown: 5 episodes gives 5, and
                // a null list gives 0.
                val separatorImagePath=allFetchedEpisodes?.size ?: 0
                val finalUiState =specialSerriesBanner(productCardList,pageTitle,separatorImagePath)
                // Success! Update the state flow with the final data.
                _specialSeriesState.value = NetworkResult.Success(finalUiState)

            } catch (e: Exception) {
                // The handler for completely unexpected crashes
                Timber.e(e, "A crash occurred in fetchSpecialSeriesSection")
                _specialSeriesState.value = NetworkResult.Error(e.message ?: "An unknown error occurred.")
            }
        }
    }


    /**
     * Exposes a Flow for a specific movie section.
     */
    fun getSectionState(tagId: Int): Flow<NetworkResult<List<MovieResult.DataMovie.Item>>> {
        // A tagId with no entry yet is reported as Loading. Entries for other tags keep the same
        // instance when the map changes, so distinctUntilChanged skips emissions caused only by
        // other tags.
        return moviesByTagId.map { sectionMap ->
            sectionMap[tagId] ?: NetworkResult.Loading()
        }.distinctUntilChanged()
    }

    fun getTitleState(tagId: Int): Flow<NetworkResult<MovieSectionByTitle>> {
        return sectionTitles.map { map ->
            map[tagId] ?: NetworkResult.Loading()
        }.distinctUntilChanged()
    }

    /**
     * Exposes a Flow for a specific delimiter banner section.
     */
    fun getDelimiterBannerState(delimiterId: Int): Flow<NetworkResult<Delimiter>> {
        return delimiterBanners.map { map ->
            map[delimiterId] ?: NetworkResult.Loading()
        }.distinctUntilChanged()
    }

    val specialSeriesFlow: Flow<NetworkResult<specialSerriesBanner>> get() {
        return specialSeriesState
    }

    val mainBannerFlow: Flow<NetworkResult<SliderMain>> get() {
        return mainBannerState
    }

}
