/*
 * Draws one director cell inside a lazy list: a circular 80 dp photo loaded from the director's
 * imagePath, then the name, then a fixed director caption beneath it. The director is read from
 * items by index, so index must lie within the bounds of items or the lookup throws. Tapping the
 * photo runs a DirectorNavigationAction built for this director.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.ui.theme.nobinoMedium
import com.brinera.nobinoapp.ui.theme.nobinoSmall

@Composable
fun LazyItemScope.DirectorItemContentImpl(
    items: List<ProductModel.MovieInfo.Director>,
    navController: NavHostController,
    index: Int
) {
    val director = items[index]
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembering on navController and director keeps the same lambda across recompositions,
        // so clickable is not handed a new handler each time.
        val onClick = remember(navController, director) {
            {
                // A fresh DirectorNavigationAction is created on each click and invoked
                // immediately.
                DirectorNavigationAction(navController, director)()
            }
        }
        // عکس کارگردان
        AsyncImage(
            model = "https://media.example/vod/${director.imagePath}",
            contentDescription = director.name,
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(Color.LightGray)
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop
        )
        // Small gap separating the photo from the name.
        Spacer(modifier = Modifier.height(4.dp))
        // A single line with ellipsis keeps long names from widening or heightening the cell.
        Text(
            text = director.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.nobinoMedium,
            color = Color.White
        )
        // Fixed Persian caption meaning director, styled smaller than the name.
        Text(
            text = "کارگردان",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.nobinoSmall,
            color = Color.White
        )
    }
}
