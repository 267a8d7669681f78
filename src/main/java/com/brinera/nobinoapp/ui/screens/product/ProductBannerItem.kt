/*
 * Wraps the product detail banner as a lazy-list item. The constructor captures every value the
 * banner needs, and Content forwards them to ProductBanner. Category and IMDb rating are read from
 * the product model rather than passed as separate parameters.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Holds no state of its own, and all values are fixed at construction, so any changed input, such
 * as like status, needs a new instance to show.
 */
class ProductBannerItem(
    private val product: ProductModel.MovieInfo,
    private val productImage: String,
    private val productTitle: String,
    private val productEnglishTitle: String,
    private val productApproval: Int,
    private val videoUrl: String,
    private val navController: NavHostController,
    private val viewModel: ProductDetailsViewModel,
    private val productId: Int,
    private val tags: List<ProductModel.MovieInfo.Tag>,
    private val isUserLogedIn: Boolean,
    private val onLikeClick: (UserInteractionRequest) -> Unit,
    private val onDislikeClick: (UserInteractionRequest) -> Unit,
    private val state: ProductDetailsViewModel.UserInteractionState,
    private val isLiked: Boolean,
    private val isDisliked: Boolean,
    private val onReportIconClick: () -> Unit,
    private val likeStatus: ProductDetailsViewModel.LikeStatus,
    private val popularityRate: Int
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list item
     * block, though the body never uses the receiver.
     */
    @Composable
    fun LazyItemScope.Content() {
        // productId is passed under the name movieId, rating is always the constant 1, and the
        // IMDb rating is handed over as text through toString.
        ProductBanner(
            image = productImage,
            title = productTitle,
            englishTitle = productEnglishTitle,
            approval = productApproval,
            productVideoUrl = videoUrl,
            navController = navController,
            viewModel = viewModel,
            movieId = productId,
            tags = tags,
            isUserLogedIn = isUserLogedIn,
            category = product.category,
            rating = 1,
            imdbRating = product.imdbRating.toString(),
            onLikeClick = onLikeClick,
            onDislikeClick = onDislikeClick,
            userInteractionState = state,
            isLiked = isLiked,
            isDisliked = isDisliked,
            onReportIconClick = onReportIconClick,
            likeStatus = likeStatus,
            popularityRate = popularityRate
        )
    }
}
