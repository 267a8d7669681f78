/*
 * Builds the banner from the product, with defaults for missing fields, then emits two lazy items:
 * the banner and a tabs section that gets the current tab index and its change callback. Both the
 * like and the dislike callbacks point at the same onUserInteraction method.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The page's two list items: the banner and the tabs section. Likes and dislikes go to the view
 * model.
 */
fun LazyListScope.productDetailItems(
    product: ProductModel.MovieInfo,
    relatedMovies: NetworkResult<MovieResult>,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    productId: Int,
    isUserLogedIn: Boolean,
    likeStatus: ProductDetailsViewModel.LikeStatus,
    interactionState: ProductDetailsViewModel.UserInteractionState,
    onReportIconClick: () -> Unit,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Null fields fall back to an empty string for text, 0 for approval and popularity, and an
    // empty tag list. The image is the src of the first image whose imageType is POSTER, or empty
    // if none matches or it has no src.
    val banner = ProductBannerItem(
        product = product,
        productImage = product.images?.firstOrNull { it?.imageType == "POSTER" }?.src.orEmpty(),
        productTitle = product.name.orEmpty(),
        productEnglishTitle = product.translatedName.orEmpty(),
        productApproval = product.approval ?: 0,
        videoUrl = product.videoUrl.orEmpty(),
        navController = navController,
        viewModel = viewModel,
        productId = productId,
        tags = product.tags.orEmpty(),
        isUserLogedIn = isUserLogedIn,
        onLikeClick = viewModel::onUserInteraction,
        onDislikeClick = viewModel::onUserInteraction,
        state = interactionState,
        isLiked = likeStatus == ProductDetailsViewModel.LikeStatus.LIKED,
        isDisliked = likeStatus == ProductDetailsViewModel.LikeStatus.DISLIKED,
        onReportIconClick = onReportIconClick,
        likeStatus = likeStatus,
        popularityRate = product.popularityRate ?: 0,
    )
    // with(banner) makes Content run as a member of ProductBannerItem, so this item shows the
    // banner.
    item { with(banner) { Content() } }
    item {
        // The section is created anew on each call with the passed index, so the tab shown always
        // follows the caller's selectedTabIndex.
        with(ProductTabsSection(selectedTabIndex, product.description.orEmpty(), relatedMovies, productId, navController, product, onTabSelected)) {
            Content()
        }
    }
}
