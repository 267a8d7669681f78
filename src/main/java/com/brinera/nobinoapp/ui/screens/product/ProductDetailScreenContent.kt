package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Holds every argument of productDetailScreen so the same call can be repeated later through the
 * (Composer, Int) function type.
 */
class ProductDetailScreenContent(
    private val title: String,
    private val subtitle: String,
    private val posterUrl: String,
    private val rating: Int,
    private val genre: String,
    private val navController: NavHostController,
    private val viewModel: ProductDetailsViewModel,
    private val duration: Int,
    private val castList: List<String>,
    private val isFavorite: Boolean,
    private val synopsis: String,
    private val reviewCount: Int,
    private val director: String,
    private val onBack: (String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val interactionState: ProductDetailsViewModel.UserInteractionState?,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val onRetry: () -> Unit,
    private val likeStatus: ProductDetailsViewModel.LikeStatus,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int,
    private val changedFlags4: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored values, including all five changedFlags, go through unchanged. Only composer
        // and changed come from each call, so the argument order must match productDetailScreen
        // exactly.
        productDetailScreen(title, subtitle, posterUrl, rating, genre, navController, viewModel, duration, castList, isFavorite, synopsis, reviewCount, director, onBack, onSelect, interactionState, isLoading, isError, onRetry, likeStatus, changedFlags, changedFlags1, changedFlags2, changedFlags3, changedFlags4, composer, changed)
    }
}
