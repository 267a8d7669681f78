/*
 * Holds the selected tab index in saveable state and passes it, with a setter, down to the lazy
 * list items, so the tabs section reads and changes the index without owning it.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The scrolling page: banner, then the tabs; the chosen tab survives recreation.
 */
@Composable
fun productDetailBody(
    product: ProductModel.MovieInfo,
    relatedMovies: NetworkResult<MovieResult>,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    productId: Int,
    isUserLogedIn: Boolean,
    likeStatus: ProductDetailsViewModel.LikeStatus,
    interactionState: ProductDetailsViewModel.UserInteractionState,
    onReportIconClick: () -> Unit,
) {
    // rememberSaveable keeps the index across recreation; it starts at 0, the first tab.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }
    LazyColumn {
        // The trailing lambda is onTabSelected; writing selectedTabIndex recomposes this function
        // and rebuilds the items with the new index.
        productDetailItems(
            product, relatedMovies, navController, viewModel, productId, isUserLogedIn, likeStatus,
            interactionState, onReportIconClick, selectedTabIndex
        ) { selectedTabIndex = it }
    }
}
