/*
 * Shows the products for a tag in a paged vertical list under a title header, and opens a detail
 * screen when one is tapped. ProductScreen reads the title and tags from the current navigation
 * back stack entry's arguments and passes them to ShowAllProduct. ShowAllProduct tells the
 * HomeViewModel which category to load, then collects its paging flow and draws each loaded item
 * as a MovieCard. Tapping a card picks a series or product detail route from the item's category.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.MovieCard
import com.brinera.nobinoapp.ui.component.NobinoMainTitleHeader
import com.brinera.nobinoapp.viewmodel.HomeViewModel

@Composable
fun ShowAllProduct(
    model: HomeViewModel = hiltViewModel(),
    navController: NavHostController,
    tag: String
) {
    // Keyed on tag, so setCategory runs on entry and again only when tag changes, not on every
    // recomposition.
    LaunchedEffect(tag) {
        model.setCategory("0", tag)
    }
    val lazyPagingItems = model.productByCategoryList.collectAsLazyPagingItems()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Reading lazyPagingItems[index] lets paging load more pages while scrolling; slots
            // not yet loaded are null and draw nothing.
            items(lazyPagingItems.itemCount, contentType = lazyPagingItems.itemContentType { "product" }) { index ->
                lazyPagingItems[index]?.let { product ->
                    MovieCard(product, Modifier.fillMaxWidth(0.5f)) {
                        // Only the exact value "SERIES" opens SeriesDetailScreen; any other
                        // category, other casings included, opens ProductDetails, with the id as
                        // the route argument.
                        val route = if (it.category == "SERIES") Screen.SeriesDetailScreen else Screen.ProductDetails
                        navController.navigate(route.withArgs(it.id.toString()))
                    }
                }
            }
        }
    }

}

/**
 * The Product/{tags}/{category}/{categoryName} route: the products of a row's tags under the row's
 * title.
 */
@Composable
fun ProductScreen(navController: NavHostController) {
    // Arguments exist only when the owner is a NavBackStackEntry; otherwise args is null, and both
    // the title and tags fall back to empty strings.
    val args = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    Column {
        NobinoMainTitleHeader(args?.getString("categoryName").orEmpty(), navController)
        ShowAllProduct(navController = navController, tag = args?.getString("tags").orEmpty())
    }
}
