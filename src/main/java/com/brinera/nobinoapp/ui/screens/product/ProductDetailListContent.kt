package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Captures the arguments of productDetailItems and replays them into a LazyListScope, so it can be
 * passed where list content is expected. Here synopsis is nullable, while the other screen classes
 * take a non-null String.
 */
class ProductDetailListContent(
    private val info: ProductModel.MovieInfo,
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
    private val onBack: (String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val interactionState: ProductDetailsViewModel.UserInteractionState?,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val onRetry: () -> Unit,
    private val likeStatus: ProductDetailsViewModel.LikeStatus,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val synopsis: String?,
    private val result: NetworkResult<out List<ProductModel.MovieInfo>>?,
    private val onItemClick: (ProductModel.MovieInfo) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The scope goes last, after the stored values. A null result or synopsis reaches
        // productDetailItems as is.
        productDetailItems(info, title, subtitle, posterUrl, rating, genre, navController, viewModel, duration, castList, isFavorite, onBack, onSelect, interactionState, isLoading, isError, onRetry, likeStatus, changedFlags, changedFlags1, synopsis, result, onItemClick, scope)
    }
}
