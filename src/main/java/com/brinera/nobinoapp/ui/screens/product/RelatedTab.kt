/*
 * Shows products related to the current one as a horizontal row of posters, driven by a
 * NetworkResult. It shows a red spinner while loading, the error message in white on failure, and
 * the list once the request succeeds. RelatedMovieItem draws one poster and name and hands clicks
 * back to its caller.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult

/**
 * The related tab: a row of the products related to [productId], the product itself left out.
 */
@Composable
fun RelatedTab(relatedMovies: NetworkResult<MovieResult>, productId: Int, navController: NavHostController) {
    // A null error message shows as empty text.
    when (relatedMovies) {
        is NetworkResult.Loading -> CircularProgressIndicator(Modifier.padding(16.dp), color = Color.Red)
        is NetworkResult.Error -> Text(relatedMovies.message.orEmpty(), Modifier.padding(16.dp), color = Color.White)
        is NetworkResult.Success -> {
            // Any null link in the data chain yields an empty list. Items whose id equals
            // productId are removed, so ids [5, 7, 5] with productId 5 leave [7]. Null items pass
            // the filter because their id is null.
            val items = relatedMovies.data?.movieInfo?.items.orEmpty().filter { it?.id != productId }
            LazyRow(contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // NullContentType gives every item the same content type, so all cells are treated
                // as one type.
                items(items.size, contentType = ContentTypeLookup(NullContentType, items)) { index ->
                    RelatedMovieItemContentImpl(items, navController, index)
                }
            }
        }
    }
}

/**
 * A product's poster and name.
 */
@Composable
fun RelatedMovieItem(movie: MovieResult.DataMovie.Item, onClick: () -> Unit) {
    Column(Modifier.width(120.dp).clickable(onClick = onClick)) {
        // The first image typed POSTER is used; with none, or with no images at all, the model is
        // null.
        AsyncImage(
            model = movie.images?.firstOrNull { it?.imageType == "POSTER" }?.src,
            contentDescription = movie.name,
            modifier = Modifier.size(120.dp, 170.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // A null name shows as empty text, and a long name is cut to one line with an ellipsis.
        Text(movie.name.orEmpty(), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
