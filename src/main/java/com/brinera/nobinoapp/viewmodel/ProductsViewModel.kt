package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProductsRepository
import com.brinera.nobinoapp.ui.screens.movie.MovieScreenSection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProductsViewModel @Inject constructor(
    internal val repository: ProductsRepository,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {
    internal val KEY_LAST_TAGS = "last_fetched_tags"
    internal val KEY_LAST_TIME = "last_fetch_timestamp"
    private val KEY_HEADER_SLIDER_ID = "31"
    private val KEY_HEADER_SLIDER_TIME = "last_slider_fetch_timestamp"

    /**
     * Milliseconds. A fetch stored at t=100_000 suppresses a repeat at t=110_000 but not at
     * t=115_000, because the check is strictly less than.
     */
    private val CACHE_TIMEOUT = 15_000L
    // --- Private State ---
    internal val _sections = MutableStateFlow<NetworkResult<List<Section.Data>>>(NetworkResult.Loading())
    val sections: StateFlow<NetworkResult<List<Section.Data>>> = _sections

    internal val _moviesByTags = MutableStateFlow<NetworkResult<Map<String, List<MovieResult.DataMovie.Item?>?>>>(NetworkResult.Loading())
    val moviesByTags: StateFlow<NetworkResult<Map<String, List<MovieResult.DataMovie.Item?>?>>> = _moviesByTags


    /**
     * One result per sorted tag key, so each tag group loads and fails on its own.
     */
    internal val _moviesByTagKey = MutableStateFlow<Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>>(emptyMap())
    val moviesByTagKey: StateFlow<Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>> = _moviesByTagKey.asStateFlow()

    internal val _moviesBySectionName = MutableStateFlow<Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>>(emptyMap())
    val moviesBySectionName: StateFlow<Map<String, NetworkResult<List<MovieResult.DataMovie.Item>>>> = _moviesBySectionName.asStateFlow()

    private val _series = MutableStateFlow<NetworkResult<MovieResult>>(NetworkResult.Loading())
    val series: StateFlow<NetworkResult<MovieResult>> get() = _series.asStateFlow()

    private val _slider = MutableStateFlow<NetworkResult<SpecialPageSlider>>(NetworkResult.Loading())
    val slider: StateFlow<NetworkResult<SpecialPageSlider>> get() = _slider.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()


    internal val _screenLayout = MutableStateFlow<NetworkResult<List<MovieScreenSection>>>(NetworkResult.Loading())
    val screenLayout: StateFlow<NetworkResult<List<MovieScreenSection>>> = _screenLayout.asStateFlow()

    fun fetchSectionTest(id:Int) {
        _sections.value = NetworkResult.Loading()
        viewModelScope.launch { repository.fetchSectionNames(id).collect { _sections.value = it } }
    }


    fun fetchMoviesForTagGroups(tagsList: List<List<String>>) {
        viewModelScope.launch {
            _moviesByTags.value = NetworkResult.Loading()
            try {
                val moviesMap = mutableMapOf<String, List<MovieResult.DataMovie.Item>>()

                for (tags in tagsList) {
                    // 1. Wait for the FIRST result from the flow for this specific section.
                    val result = repository.fetchProductByTag(tags).first()

                    // 2. Handle the result and populate the map
                    when (result) {
                        is NetworkResult.Success -> {
                            // Null items are dropped, and a missing list becomes empty, so a
                            // Success with no data still adds an empty entry.
                            val movieItems = result.data?.movieInfo?.items?.filterNotNull() ?: emptyList()
                            // Use a key that identifies this specific tag group
                            val sectionKey = tags.joinToString(",")
                            moviesMap[sectionKey] = movieItems
                        }
                        is NetworkResult.Error -> {
                            // Log and continue with the other tag groups.
                            Timber.e("Error fetching movies for tags: $tags")
                        }
                        else -> {}
                    }
                }
                // Reports Success even if every group failed; failed groups are simply absent from
                // the map.
                _moviesByTags.value = NetworkResult.Success(moviesMap)
                Timber.d("Movies fetched successfully for ${tagsList.size} tag groups.")

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _moviesByTags.value = NetworkResult.Error("Failed to fetch movies: ${e.message}")
                Timber.e("Error fetching movies: ${e.message}")
            }
        }
    }

    fun fetchSections(id:Int) {
        viewModelScope.launch {
            _sections.value = NetworkResult.Loading()
            repository.fetchSectionNames(id).collect { result ->
                _sections.value = result
            }
        }
    }

    /**
     * Unlike fetchSections, this does not reset to Loading, so the previous value stays visible
     * until the first emission.
     */
    fun refreshSections(id: Int) {
        viewModelScope.launch {
            repository.fetchSectionNames(id).collect { result ->
                _sections.value = result
            }
        }
    }

    fun fetchAllMovies(sections: List<Section.Data>, size: String = "10", category: String ="") {
        viewModelScope.launch { FetchAllMoviesBlock(sections, this@ProductsViewModel).run(this) }
    }

    fun getSeriestBySize(){
        viewModelScope.launch {
            _series.value = NetworkResult.Loading()
            // Loading stays visible until the suspending repository call returns.
            _series.value = repository.getSeriesProductBysize()
        }
    }

    fun fetchHeaderSlider(sliderId: String) {
        // Read the last fetched slider and time from SavedStateHandle
        val lastId = savedStateHandle.get<String>(KEY_HEADER_SLIDER_ID)
        // A missing timestamp reads as 0, so it never suppresses a fetch.
        val lastTime = savedStateHandle.get<Long>(KEY_HEADER_SLIDER_TIME) ?: 0L

        // Skips only when the id matches and less than CACHE_TIMEOUT has passed since the last
        // completed fetch. A missing timestamp reads as 0, so the first call always fetches.
        if (lastId == sliderId && System.currentTimeMillis() - lastTime < CACHE_TIMEOUT) {
            Timber.d("Skipping fetch for sliderId: $sliderId")
            return
        }

        viewModelScope.launch {
            _slider.value = NetworkResult.Loading()
            val result = repository.getSlider(sliderId)
            _slider.value = result

            // Update SavedStateHandle: only a success records the id and time, so a failed slider
            // is fetched again. The slider's time is its own, apart from fetchMoviesForTags'.
            if (result is NetworkResult.Success) {
                savedStateHandle[KEY_HEADER_SLIDER_ID] = sliderId
                savedStateHandle[KEY_HEADER_SLIDER_TIME] = System.currentTimeMillis()
            }
            _isLoading.value = false
        }
    }


    fun fetchMoviesForSection(section: Section.Data) {
        // A section with no tags gets an empty list at once.
        if (section.tags.isEmpty()) return _moviesBySectionName.update { it + (section.title to NetworkResult.Success(emptyList())) }

        val sectionTag = section.title
        // Avoid re-fetching if already loaded or loading for this tag.
        if (_moviesBySectionName.value[sectionTag] is NetworkResult.Loading || _moviesBySectionName.value[sectionTag] is NetworkResult.Success) {
            Timber.d("Skipping fetch for tags: $sectionTag, data already present or loading.")
            return
        }

        // Set initial loading state for this specific sectionTag
        _moviesBySectionName.update { currentMap ->
            currentMap + (sectionTag to NetworkResult.Loading())
        }

        Timber.d("🚀 Fetching movies for tags: $sectionTag")

        repository.fetchProductByTag(section.tags)
            .onEach {
                // Accumulate items across emissions and update the state
                var currentItems = emptyList<MovieResult.DataMovie.Item>()

                repository.fetchProductByTag(section.tags)
                    .collect{ result ->
                        when(result) {
                            is NetworkResult.Success -> {
                                val newItems = result.data?.movieInfo?.items?.filterNotNull() ?: emptyList()

                                // Accumulate items by appending the new page's data
                                currentItems = currentItems + newItems

                                // Update state with the new, larger list
                                _moviesBySectionName.update { currentMap ->
                                    currentMap + (sectionTag to NetworkResult.Success(currentItems))
                                }

                                // This log is to show the updated total
                                Timber.d("Aggregated ${currentItems.size} total items for $sectionTag.")

                            }

                            is NetworkResult.Error -> {
                                _moviesBySectionName.update { currentMap ->
                                    currentMap + (sectionTag to result as NetworkResult<List<MovieResult.DataMovie.Item>>)
                                }
                            }
                            else -> {
                                // Do nothing IS LOADING
                            }
                        }
                    }
            }
            .launchIn(viewModelScope)
    }

    /**
     * No skip check here: every call resets this title to Loading and starts a new collection,
     * even if data is already present.
     */
    fun fetchMoviesForSectionByTitleA(title: String, tags: List<String>){
        // Set initial loading state for this specific sectionTag
        _moviesBySectionName.update { currentMap ->
            currentMap + (title to NetworkResult.Loading())
        }

        Timber.d("🚀 Fetching movies for tags: $title")
        repository.fetchProductByTag(tags)
            .onEach {
                // Accumulate items across emissions and update the state
                var currentItems = emptyList<MovieResult.DataMovie.Item>()
                repository.fetchProductByTag(tags)
                    .collect{ result ->
                        when(result) {
                            is NetworkResult.Success -> {
                                val newItems = result.data?.movieInfo?.items?.filterNotNull() ?: emptyList()

                                // Accumulate items by appending the new page's data
                                currentItems = currentItems + newItems

                                // Update state with the new, larger list
                                _moviesBySectionName.update { currentMap ->
                                    currentMap + (title to NetworkResult.Success(currentItems))
                                }

                                // This log is to show the updated total
                                Timber.d("Aggregated ${currentItems.size} total items for $title.")

                            }

                            is NetworkResult.Error -> {
                                _moviesBySectionName.update { currentMap ->
                                    currentMap + (title to result as NetworkResult<List<MovieResult.DataMovie.Item>>)
                                }
                            }
                            else -> {
                                // Do nothing IS LOADING
                            }
                        }
                    }
            }
            .launchIn(viewModelScope)
    }

    fun fetchMoviesForSectionByTitleA1(title: String, tags: List<String>){
        // Set initial loading state for this specific sectionTag
        _moviesBySectionName.update { currentMap ->
            currentMap + (title to NetworkResult.Loading())
        }

        Timber.d("🚀 Fetching movies for tags: $title")
        repository.fetchProductByTag(tags)
            .onEach {
                // Accumulate items across emissions and update the state
                var currentItems = emptyList<MovieResult.DataMovie.Item>()
                repository.fetchProductByTag(tags)
                    .collect{ result ->
                        when(result) {
                            is NetworkResult.Success -> {
                                val newItems = result.data?.movieInfo?.items?.filterNotNull() ?: emptyList()

                                // Accumulate items by appending the new page's data
                                currentItems = currentItems + newItems

                                // Update state with the new, larger list
                                _moviesBySectionName.update { currentMap ->
                                    currentMap + (title to NetworkResult.Success(currentItems))
                                }

                                // This log is to show the updated total
                                Timber.d("Aggregated ${currentItems.size} total items for $title.")

                            }

                            is NetworkResult.Error -> {
                                _moviesBySectionName.update { currentMap ->
                                    currentMap + (title to result as NetworkResult<List<MovieResult.DataMovie.Item>>)
                                }
                            }
                            else -> {
                                // Do nothing IS LOADING
                            }
                        }
                    }
            }
            .launchIn(viewModelScope)
    }
    
    fun fetchScreenLayout(id: Int) {
        viewModelScope.launch {
            _screenLayout.value = NetworkResult.Loading()
            repository.fetchSectionNames(id).collect(ScreenLayoutCollector(this@ProductsViewModel))
        }
    }

    fun getMoviesStateForTags(tags: List<String>): Flow<NetworkResult<List<MovieResult.DataMovie.Item>>> {
        val tagKey = tags.sorted().joinToString(",")
        // An absent key is reported as Loading, so a tag group whose fetch never started looks the
        // same as one in flight.
        return moviesByTagKey.map { moviesMap ->
            moviesMap[tagKey] ?: NetworkResult.Loading()
        }
    }

    val headerSliderState: Flow<NetworkResult<SpecialPageSlider>> get() = slider

    fun fetchMoviesForTags(tags: List<String>) {
        val tagString = StringBuilder()
        // No tags, no products: the row gets an empty list at once.
        if (tags.isEmpty()) return _moviesByTagKey.update { it + ("" to NetworkResult.Success(emptyList())) }


        val currentTime = System.currentTimeMillis()

        // Retrieve last tags and last fetch time from SavedStateHandle
        val lastTags = savedStateHandle.get<String>(KEY_LAST_TAGS)
        val lastTime = savedStateHandle.get<Long>(KEY_LAST_TIME) ?: 0L

        // Tags are appended in the given order, each followed by a comma, so ["a","bc"] gives
        // "a,bc," and ["ab","c"] gives "ab,c,". This string, not tagKey, is what the time-window
        // check compares.
        for (tag in tags) {
            tagString.append(tag).append(',')
        }

        // Skip fetch if tags are the same and cache is not expired
        if (lastTags == tagString.toString() && currentTime - lastTime < CACHE_TIMEOUT) {
            return
        }

        // Sorting makes ["b","a"] and ["a","b"] share the key "a,b". This key must be built the
        // same way as in getMoviesStateForTags, or observers never see the result.
        val tagKey = tags.sorted().joinToString(",")

        // Avoid re-fetching if already loaded or loading
        if (_moviesByTagKey.value[tagKey] is NetworkResult.Loading || _moviesByTagKey.value[tagKey] is NetworkResult.Success) {
            Timber.d("Skipping fetch for tags: $tagKey")
            return
        }

        // Set initial loading state
        _moviesByTagKey.update { currentMap ->
            currentMap + (tagKey to NetworkResult.Loading())
        }

        Timber.d("🚀 Fetching movies for tags: $tagKey")

        viewModelScope.launch {
            repository.fetchProductsByTag(tags)
                .catch { e ->
                    Timber.e(e, "Caught an unexpected error from the repository flow for tags: $tagKey")
                    _moviesByTagKey.update { currentMap ->
                        currentMap + (tagKey to NetworkResult.Error(e.localizedMessage))
                    }
                }
                .collect { result ->
                    // Null entries stay in the list; the rows skip them.
                    @Suppress("UNCHECKED_CAST")
                    _moviesByTagKey.update { currentMap ->
                        currentMap + (tagKey to result as NetworkResult<List<MovieResult.DataMovie.Item>>)
                    }
                    // Remember the fetched tags and time for the cache check
                    if (result is NetworkResult.Success) {
                        // Only a success records tags and time, so an error never starts the skip
                        // window.
                        savedStateHandle[KEY_LAST_TAGS] = tagString.toString()
                        savedStateHandle[KEY_LAST_TIME] = System.currentTimeMillis()
                    }
                }
        }
    }
}
