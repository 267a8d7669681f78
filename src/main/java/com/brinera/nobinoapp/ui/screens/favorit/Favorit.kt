/*
 * Shows a paged list of favorite titles from the view model as cards inside a bordered black
 * panel, below a titled header. FavoriteScreen gets the view model from Hilt and passes it, with
 * the nav controller, to FavoriteListScreen. FavoriteListScreen turns the view model's paging flow
 * into lazy paging items and hands each loaded item to MovieItem. Each card shows a thumbnail, the
 * name, a play button and an HTML short description. The play button navigates by the item's
 * category text, using the item id as the route argument.
 */
package com.brinera.nobinoapp.ui.screens.favorit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.favorit.Favorite
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.NobinoMainTitleHeader
import com.brinera.nobinoapp.ui.component.HtmlText
import com.brinera.nobinoapp.viewmodel.FavoritesViewModel

/**
 * Entry point for the favorites route; the default argument resolves the view model through Hilt,
 * so callers only supply the nav controller.
 */
@Composable
fun FavoriteScreen(navController: NavHostController, model: FavoritesViewModel = hiltViewModel()){
    FavoriteListScreen(model,navController)
}

@Composable
fun ShowData() {

}

@Composable
fun FavoriteListScreen(viewModel: FavoritesViewModel, navController: NavHostController) {
    // remember keeps the flow returned by getUserFavorites across recompositions, so the call and
    // its starting page 1 and page size 20 happen once per composition; collecting it gives the
    // itemCount, indexed access and loadState used below.
    val movies = remember { viewModel.getUserFavorites(page = 1, pageSize = 20) }.collectAsLazyPagingItems()
    Surface(modifier = Modifier
        .fillMaxSize()
        .padding(top = 50.dp)
    ) {
        NobinoMainTitleHeader(text = stringResource(R.string.favorits), navController,
            modifier = Modifier.padding(horizontal = 10.dp))
        // Modifier order matters here: the first paddings set the gap around the panel, the border
        // and background are drawn on that padded area, and the last padding insets the list
        // inside the border.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp)
                .padding(16.dp) // Add padding to the Box
                .border(
                    1.dp, Color.Gray.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(8.dp)
                )
                .background(Color.Black)
                .padding(16.dp), // Inner padding
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp) // Spacing between cards
            ) {

                // Keys come from each item's id, so rows keep their identity as pages arrive;
                // every row shares one content type. Reading movies[index] also lets Paging know
                // which rows are shown so it can fetch more. num is the zero-based position as
                // text, so the third row gets "2".
                items(
                    count = movies.itemCount,
                    key = movies.itemKey { movie -> movie.id!! },
                    contentType = movies.itemContentType { "movies" },
                ) { index ->
                    MovieItem(
                        movie = movies[index]!!,
                        navController = navController,
                        num = (index).toString(),
                    )
                }

                // Footer shown while more items are loading
                if (movies.loadState.append is LoadState.Loading) {
                    item {
                    }
                }
            }
        }
    }
}


/**
 * Builds one favorite's card: a row with the thumbnail, the name and a play button, then the short
 * description below the row.
 */
@Composable
fun MovieItem(
    movie: Favorite.FavoriteData.Item,
    navController: NavHostController,
    num: String
) {
    Card(modifier = Modifier.padding(top=10.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.DarkGray, RoundedCornerShape(4.dp))
                .padding(4.dp)
                .padding(top = 10.dp)
        ) {
            // The image URL is the fixed prefix plus the first image's src. A missing image or
            // null src adds the text "null" to the end of the prefix.
            val path="https://vod.streaming.example/vod/"+movie.images?.firstOrNull()?.src
            AsyncImage(
                model = path,
                contentDescription = "Movie Thumbnail",
                modifier = Modifier
                    .width(80.dp)
                    .height(60.dp)
                    .clip(RoundedCornerShape(16.dp)), // Rounded corners for the image
            )
            // weight(1f) gives the title column the width left after the fixed 80dp image and the
            // button, so long names wrap within two lines instead of pushing the button out.
            Column(modifier = Modifier
                .weight(1f)
                .padding(8.dp)) {

                // The string template turns a null name into the text "null".
                Text(
                    text = "${movie.name}",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2
                )
            }
            // The category is compared in its string form, so any value other than "SERIES",
            // including null (which becomes "null"), opens product details.
            Button(onClick = {
                    if("${movie.category}" != "SERIES"){
                        // withArgs receives the id as text; a null id becomes "null".
                        navController.navigate(Screen.ProductDetails.withArgs("${movie.id}"))
                    }else if ("${movie.category}" == "SERIES"){
                        navController.navigate(Screen.SeriesDetailScreen.withArgs("${movie.id}"))
                    }
            } ,
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Red
                )) {
                Icon(Icons.Default.PlayArrow, contentDescription = movie.name)
            }
        }
        // The short description goes through the same string template, so a null value is shown as
        // "null".
        HtmlText(text = "${movie.shortDescription}",
            modifier = Modifier.padding(8.dp),
            textColor = Color.White)
    }

}
