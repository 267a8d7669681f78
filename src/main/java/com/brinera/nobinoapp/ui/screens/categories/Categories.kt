/*
 * Lists product categories in a two-column grid, each shown as an image and a name, under a titled
 * header. It reads a loading flag and a network result from ProductCategoriesViewModel, and the
 * flag takes precedence. A tap navigates to the DemoScreen listing with the category's tags, name
 * and id packed into the route.
 */
package com.brinera.nobinoapp.ui.screens.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.NobinoMainTitleHeader
import com.brinera.nobinoapp.ui.screens.home.ShowError
import com.brinera.nobinoapp.ui.screens.home.ShowLoading
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14
import com.brinera.nobinoapp.ui.theme.roundedShape
import com.brinera.nobinoapp.viewmodel.ProductCategoriesViewModel

/** The Categories route: the product categories; a tap lists the category's products. */
@Composable
fun Categories(navController: NavHostController, viewModel: ProductCategoriesViewModel = hiltViewModel()) {
    val isLoading by viewModel.isLoading.collectAsState()
    val categories by viewModel.categories.collectAsState()
    Column {
        NobinoMainTitleHeader(stringResource(R.string.categories), navController)
        // Branch order matters: a loading flag wins even if an older result is still held, so an
        // error or a stale grid is hidden while loading.
        when {
            isLoading -> ShowLoading()
            // An error without a code is shown as code 0.
            categories is NetworkResult.Error -> ShowError(categories.code ?: 0)
            else -> LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                // A success or other result with null data gives an empty grid rather than an
                // error.
                items(categories.data.orEmpty()) { category ->
                    Column(Modifier.padding(8.dp).clickable {
                        // Packs the category into the argument string that the demo route reads.
                        // For example, tags [a, b], name Drama and id 5 give
                        // "/?tags=a,b?categoryName=Drama?categoryId=5?sourceRequest=CATEGORY"
                        // after the route. Null tags give an empty tags value.
                        navController.navigate(
                            Screen.DemoScreen.route + "/?tags=${category.tags.orEmpty().joinToString(",")}" +
                                "?categoryName=${category.name}?categoryId=${category.id}?sourceRequest=CATEGORY"
                        )
                    }) {
                        // The category's relative image path is appended to a fixed image host.
                        AsyncImage(
                            model = "https://vod.streaming.example/vod/${category.imagePath}",
                            contentDescription = category.name,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(MaterialTheme.roundedShape.medium)
                        )
                        // A null name shows empty text under the image.
                        Text(category.name.orEmpty(), color = Color.White, style = MaterialTheme.typography.nobinoVazir_14)
                    }
                }
            }
        }
    }
}
