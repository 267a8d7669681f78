package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Captures the arguments of productDetailBody for later invocation as a (Composer, Int) function.
 * It takes two separate MovieInfo callbacks, onItemClick and onClick, and forwards both.
 */
class ProductDetailBodyContent(
    private val title: String,
    private val subtitle: String,
    private val posterUrl: String,
    private val director: String,
    private val rating: Int,
    private val genre: String,
    private val navController: NavHostController,
    private val duration: Int,
    private val onBack: (String) -> Unit,
    private val result: NetworkResult<out List<ProductModel.MovieInfo>>?,
    private val info: ProductModel.MovieInfo,
    private val viewModel: ProductDetailsViewModel,
    private val reviewCount: Int,
    private val castList: List<String>,
    private val isFavorite: Boolean,
    private val onSelect: (String) -> Unit,
    private val onItemClick: (ProductModel.MovieInfo) -> Unit,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val interactionState: ProductDetailsViewModel.UserInteractionState?,
    private val onRetry: () -> Unit,
    private val onClick: (ProductModel.MovieInfo) -> Unit,
    private val likeStatus: ProductDetailsViewModel.LikeStatus,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int,
    private val changedFlags4: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The parameter order here differs from the sibling classes: director comes fourth, and
        // result and info sit mid-list. Keep it aligned with productDetailBody, not with the
        // others. Composer and changed go last.
        productDetailBody(title, subtitle, posterUrl, director, rating, genre, navController, duration, onBack, result, info, viewModel, reviewCount, castList, isFavorite, onSelect, onItemClick, isLoading, isError, interactionState, onRetry, onClick, likeStatus, changedFlags, changedFlags1, changedFlags2, changedFlags3, changedFlags4, composer, changed)
    }
}
