/*
 * Shows a product's details page. ProductDetailsScreen reads productId from the current back stack
 * entry, starts the details fetch once per id, and collects the view model's flows into state.
 * Until movieInfo is present it shows a spinner, or the error message on NetworkResult.Error.
 * After that, productDetailScreen lays the scrolling body under an overlaid top bar and owns the
 * flag that opens the report dialog.
 */
package com.brinera.nobinoapp.ui.screens.product

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The ProductDetails/{productId} page of a film (or an episode).
 */
@Composable
fun ProductDetailsScreen(navController: NavHostController, viewModel: ProductDetailsViewModel = hiltViewModel()) {
    // Read once under remember; a missing argument falls back to 0, and the fetch still runs with
    // that id.
    val productId = remember { navController.currentBackStackEntry?.arguments?.getInt("productId") ?: 0 }
    // Keyed on productId, so the fetch runs on first composition and again only if the id changes,
    // not on every recomposition.
    LaunchedEffect(productId) { viewModel.fetchProductDetails(productId) }
    val details by viewModel.productDetails.collectAsState()
    val relatedMovies by viewModel.relatedProducts.collectAsState()
    val likeStatus by viewModel.likeStatus.collectAsState()
    val interactionState by viewModel.interactionState.collectAsState()
    val isUserLogedIn by viewModel.isUserLogedIn.collectAsState()
    val product = details.data?.movieInfo
    if (product == null) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            // An error with a null message shows an empty text.
            if (details is NetworkResult.Error) Text(details.message.orEmpty(), color = Color.White)
            else CircularProgressIndicator(color = Color.Red)
        }
        // The early return keeps the page below from being built without a product.
        return
    }
    productDetailScreen(product, relatedMovies, navController, viewModel, productId, isUserLogedIn, likeStatus, interactionState)
}

/**
 * The page's body under its top bar, and the report dialog the banner's report icon opens.
 */
@Composable
fun productDetailScreen(
    product: ProductModel.MovieInfo,
    relatedMovies: NetworkResult<MovieResult>,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    productId: Int,
    isUserLogedIn: Boolean,
    likeStatus: ProductDetailsViewModel.LikeStatus,
    interactionState: ProductDetailsViewModel.UserInteractionState,
) {
    val context = LocalContext.current
    // remember rather than rememberSaveable, so an open report dialog is closed after recreation.
    var showReport by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The trailing lambda is the report icon callback handed down to the banner; it only opens
        // the dialog.
        productDetailBody(product, relatedMovies, navController, viewModel, productId, isUserLogedIn, likeStatus, interactionState) {
            showReport = true
        }
        // Drawn after the body inside the Box, so it stacks over the list at the top edge.
        likeButtonRow(
            modifier = Modifier.align(Alignment.TopCenter),
            onBackClick = { navController.popBackStack() },
            onShareClick = {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, product.name)
                context.startActivity(Intent.createChooser(send, null))
            },
            onLikeClick = { viewModel.onUserInteraction(UserInteractionRequest(productId, "LIKE")) },
            likeStatus = likeStatus,
            interactionState = interactionState,
            isLiked = likeStatus == ProductDetailsViewModel.LikeStatus.LIKED,
            showDetails = isUserLogedIn,
        )
    }
    // Confirm and dismiss both only close the dialog; the button always shows the non-loading
    // state and no report request is sent here.
    if (showReport) {
        AlertDialog(
            onDismissRequest = { showReport = false },
            confirmButton = { Button({ showReport = false }) { ReportButtonContentImpl(isLoading = false) } },
            text = { Text("گزارش مشکل در " + product.name.orEmpty()) }
        )
    }
}
