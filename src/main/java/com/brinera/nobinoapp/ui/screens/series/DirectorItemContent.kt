/*
 * Renders one director from a lazy list as a clickable circular portrait above the director's name
 * and a fixed role label. Each instance holds the whole director list and the navigation
 * controller. The lazy list calls invoke with an item index, which looks up that director. It then
 * builds a remembered DirectorNavigation callback and sets it as the portrait's click handler.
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

class DirectorItemContent(
    private val items: List<ProductModel.MovieInfo.Director>,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The index must lie within items; an out-of-range index throws here.
        val item = items[index]

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keyed on both controller and item, so recomposition reuses one callback instance and
            // rebuilds it only when either key changes.
            val onClick = remember(navController, item) { DirectorNavigation(navController, item) }

            // The image URL is the CDN base path with the director's imagePath appended. The
            // portrait is sized to 80 dp before clip, so the cropped image and grey background
            // fill the circle. Because clickable follows clip, its ripple stays within the circle.
            AsyncImage(
                model = "https://cdn.media.example/vod/${item.imagePath}",
                contentDescription = item.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray)
                    .clickable(onClick = onClick)
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = item.name,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.nobinoMedium
            )

            // A constant role label shown under every director's name, with the same one-line
            // ellipsis styling as the name.
            Text(
                text = "کارگردان",
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.nobinoMedium
            )
        }
    }

}
