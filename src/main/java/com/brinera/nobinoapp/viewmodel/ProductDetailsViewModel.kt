/*
 * Loads a product's details page and tracks the account's reaction to it. fetchProductDetails
 * sends the stored token as a Bearer header, sets likeStatus from the response, then publishes the
 * product and fetches related products. onUserInteraction changes likeStatus at once and reports
 * it to the server while interactionState shows loading. The series calls fill seasons and
 * firstEpisode here, and hand the episodes to package-level helpers that receive this view model.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A film's or series' details page: the product, the account's like or dislike of it, related
 * products, and for a series its seasons, the chosen season's episodes and the first episode.
 */
@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    internal val repository: ProductDetailsRepository,
    internal val dataStoreRepository: DataStoreRepository,
) : ViewModel() {

    /**
     * NEUTRAL stands for no reaction; any server value other than LIKE or DISLIKE also maps to it.
     */
    enum class LikeStatus { LIKED, DISLIKED, NEUTRAL }

    /** isLoading while a like or dislike is on its way to the server. */
    data class UserInteractionState(val isLoading: Boolean = false)

    /**
     * Eagerly starts reading the stored login flag as soon as the view model exists; the value is
     * false until the store emits.
     */
    val isUserLogedIn = dataStoreRepository.getBooleanFlow(DataStoreViewModel.USER_LOGIN_STATUS_KEY)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val _productDetails = MutableStateFlow<NetworkResult<ProductModel>>(NetworkResult.Loading())
    val productDetails = _productDetails.asStateFlow()
    private val _relatedProducts = MutableStateFlow<NetworkResult<MovieResult>>(NetworkResult.Loading())
    val relatedProducts = _relatedProducts.asStateFlow()
    /**
     * internal rather than private, so code elsewhere in the module can set it.
     */
    internal val _likeStatus = MutableStateFlow(LikeStatus.NEUTRAL)
    val likeStatus = _likeStatus.asStateFlow()
    private val _interactionState = MutableStateFlow(UserInteractionState())
    val interactionState = _interactionState.asStateFlow()

    private val _seasons = MutableStateFlow<NetworkResult<MovieResult>>(NetworkResult.Loading())
    val seasons = _seasons.asStateFlow()
    internal val _episodesBySeason = MutableStateFlow<NetworkResult<List<NetworkResult<MovieResult>>>>(NetworkResult.Loading())
    /**
     * This class never writes _episodes; fetchEpisodes passes the view model to
     * fetchSeriesEpisodeByNumber, which can reach the field because it is internal.
     */
    internal val _episodes = MutableStateFlow<NetworkResult<List<MovieResult.DataMovie.Item>>>(NetworkResult.Loading())
    val episodes = _episodes.asStateFlow()
    internal val _lastSessionepisodes = MutableStateFlow<NetworkResult<MovieResult?>>(NetworkResult.Loading())
    private val _firstEpisode = MutableStateFlow<ProductModel?>(null)
    val firstEpisode = _firstEpisode.asStateFlow()

    /** The product with the account's reaction to it, which sets the like status. */
    fun fetchProductDetails(productId: Int) {
        viewModelScope.launch {
            val token = dataStoreRepository.getString(DataStoreViewModel.USER_TOKEN_KEY).orEmpty()
            // A blank or missing token sends an empty authorization string instead of a Bearer
            // header.
            val result = repository.getProductDetails(productId, if (token.isNotBlank()) "Bearer $token" else "")
            // Set before the details are published, so the screen sees the matching status along
            // with them; a failed request with no data gives NEUTRAL.
            _likeStatus.value = when (result.data?.movieInfo?.userInteraction) {
                "LIKE" -> LikeStatus.LIKED
                "DISLIKE" -> LikeStatus.DISLIKED
                else -> LikeStatus.NEUTRAL
            }
            _productDetails.value = result
            // Requested only after the details return, so related products stay Loading until
            // then.
            _relatedProducts.value = repository.getRelatedProducts(productId)
        }
    }

    /**
     * A tap on like or dislike: the same reaction again clears it, another one replaces it.
     */
    fun onUserInteraction(request: UserInteractionRequest) {
        val current = _likeStatus.value
        // Any interactionType other than LIKE counts as a dislike.
        val pressed = if (request.interactionType == "LIKE") LikeStatus.LIKED else LikeStatus.DISLIKED
        // Example: LIKED with LIKE pressed gives NEUTRAL; LIKED with DISLIKE pressed gives
        // DISLIKED.
        val newStatus = if (current == pressed) LikeStatus.NEUTRAL else pressed
        // Set before the server call, so the button changes at once.
        _likeStatus.value = newStatus
        viewModelScope.launch {
            _interactionState.value = UserInteractionState(isLoading = true)
            // Receives both the new and the previous status, along with the product id.
            updateLikeStatus(newStatus, current, request.productId)
            _interactionState.value = UserInteractionState()
        }
    }

    fun fetchSeasons(seriesId: Int) {
        viewModelScope.launch { _seasons.value = repository.getSeriesEpisodes(seriesId) }
    }

    /** The episodes of the series' season at [seasonIndex] (from 0). */
    fun fetchEpisodes(seriesId: Int, seasonIndex: Int) {
        viewModelScope.launch { fetchSeriesEpisodeByNumber(seriesId, this@ProductDetailsViewModel, seasonIndex) }
    }

    fun fetchFirstEpisode(episodeId: Int) {
        // Only the result's data is kept; its status and message are dropped.
        viewModelScope.launch { _firstEpisode.value = fetchSeriesFirstEpisodeDetails(this@ProductDetailsViewModel, episodeId).data }
    }
}
