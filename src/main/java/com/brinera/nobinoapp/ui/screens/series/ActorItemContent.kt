/*
 * Renders one cast member as a lazy-list item: an 80 dp circular, center-cropped photo above two
 * centered, single-line white labels, the actor's name and a fixed role label. The actor is picked
 * from the held list by index. Tapping the photo runs an ActorNavigation built for that actor and
 * controller.
 */
package com.brinera.nobinoapp.ui.screens.series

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

/**
 * Holds the whole list and the controller so the caller only needs to pass an index for each item
 * it draws.
 */
internal class ActorItemContent(
    private val items: List<ProductModel.MovieInfo.Actor>,
    private val navController: NavHostController,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie in 0 until items.size, otherwise this lookup throws before anything
        // is drawn.
        val actor = items[index]

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The photo URL is a fixed base followed by actor.imagePath, and the light gray
            // background sits behind the clipped image. remember, keyed on navController and
            // actor, keeps one ActorNavigation across recompositions and builds a new one only
            // when either key changes.
            AsyncImage(
                model = "https://vod.media-host.example/vod/${actor.imagePath}",
                contentDescription = actor.name,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray)
                    .clickable(onClick = remember(navController, actor) { ActorNavigation(navController, actor) }),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(4.dp))
            // maxLines 1 with Ellipsis cuts a long name to a single line ending in an ellipsis.
            Text(
                text = actor.name,
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.nobinoMedium
            )
            // The same fixed text appears for every actor and uses the same style and truncation
            // as the name above.
            Text(
                text = "بازیگر",
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.nobinoMedium
            )
        }
    }
}
