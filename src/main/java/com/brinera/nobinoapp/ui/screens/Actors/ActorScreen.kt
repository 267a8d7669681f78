/*
 * Shows one person's page as a three-column grid. A full-width header comes first, filled from the
 * person state, followed by paged product cards. The person is fetched into view model state keyed
 * on id, while the products come from a paging flow that the view model builds for that id. A tap
 * on a card picks the series or the product route from the card's category and navigates to it
 * with the product's id.
 */
package com.brinera.nobinoapp.ui.screens.Actors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.NobinoMainTitleHeader
import com.brinera.nobinoapp.ui.screens.product.RelatedMovieItem
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.viewmodel.ActorsViewModel

/**
 * The Actors/{id} page of an actor or director: their photo and name, then the films and series
 * they are in; a tap opens that product's page.
 */
@Composable
fun ActorScreen(navController: NavHostController, id: Int, viewModel: ActorsViewModel = hiltViewModel()) {
    // Runs again only when id changes, so a recomposition does not refetch the person.
    LaunchedEffect(id) { viewModel.fetchPerson(id) }
    val person by viewModel.person.collectAsState()
    // Remembered per id, so the same paging flow survives recompositions. Building it again on
    // each recomposition would restart paging from the first page.
    val products = remember(id) { viewModel.personProducts(id) }.collectAsLazyPagingItems()
    LazyVerticalGrid(
        GridCells.Fixed(3),
        Modifier.fillMaxSize().background(Color.Black),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // maxLineSpan makes the header fill the whole row above the three-column cards.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // While the data is still null, the header shows an empty title and the image has
                // no model.
                NobinoMainTitleHeader(person.data?.name.orEmpty(), navController)
                AsyncImage(
                    model = person.data?.imagePath,
                    contentDescription = person.data?.name,
                    modifier = Modifier.size(120.dp).clip(CircleShape).background(Color.LightGray),
                    contentScale = ContentScale.Crop
                )
                // Falls back to the state's message when there is no data, for example after a
                // failed fetch, and to empty text when both are null.
                Text(person.data?.name ?: person.message.orEmpty(), color = Color.White, style = MaterialTheme.typography.nobinoLarge)
            }
        }
        // A slot whose item has not loaded yet reads as null and shows nothing until paging fills
        // it in.
        items(products.itemCount) { index ->
            products[index]?.let { product ->
                RelatedMovieItem(product) {
                    // Only the exact category "SERIES" opens the series page; any other value,
                    // null included, opens product details.
                    val route = if (product.category == "SERIES") Screen.SeriesDetailScreen else Screen.ProductDetails
                    navController.navigate(route.withArgs(product.id.toString()))
                }
            }
        }
    }
}
