/*
 * Renders one actor cell in a lazy list on the product description screen: a circular photo, the
 * actor's name and a fixed role caption below it. The actor is looked up by index in the list that
 * is passed in. Tapping the photo opens that actor's person screen through the nav controller,
 * using the actor's id as the route argument. Only the image is clickable; the two texts are not.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.nobinoMedium
import com.brinera.nobinoapp.ui.theme.nobinoSmall

@Composable
internal fun LazyItemScope.ProductDescriptionActorItem(
    items: List<ProductModel.MovieInfo.Actor>,
    index: Int,
    navController: NavHostController
) {
    // This throws if index is outside items, so callers must take indices from this same list.
    val actor = items[index]
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The photo address is a fixed prefix followed by actor.imagePath. Clipping comes before
        // the gray background, so the fill shown while loading is circular too, and Crop fills the
        // whole 80dp square.
        AsyncImage(
            "https://vod.media-host.example/vod/${actor.imagePath}",
            contentDescription = actor.name,
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(Color.LightGray)
                .clickable {
                    navController.navigate(Screen.Actors.withArgs(actor.id))
                },
            contentScale = ContentScale.Crop,
        )
        // This adds a small fixed gap between the photo and the name.
        Spacer(modifier = Modifier.height(4.dp))
        // Long names are cut to a single line with an ellipsis, so every cell keeps the same
        // height.
        Text(
            text = actor.name,
            color = Color.White,
            style = MaterialTheme.typography.nobinoMedium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A fixed caption; every actor cell shows the same text.
        Text(
            text = "بازیگر",
            color = Color.White,
            style = MaterialTheme.typography.nobinoSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
