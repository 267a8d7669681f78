/*
 * Draws one poster card: a cropped 2:3 image loaded by Coil, with the item's name on a single line
 * beneath it. A tap anywhere on the column passes the whole item to the caller's callback.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.ui.theme.nobinoSmall
import com.brinera.nobinoapp.ui.theme.roundedShape

/** A row's poster card with the product's name; a tap hands the product to [onClick]. */
@Composable
fun MovieCard(item: MovieResult.DataMovie.Item, modifier: Modifier = Modifier, onClick: (MovieResult.DataMovie.Item) -> Unit) {
    // Padding comes before clickable, so the 4 dp margin lies outside both the tap area and the
    // ripple.
    Column(modifier = modifier.padding(4.dp).clickable { onClick(item) }) {
        // The URL is the fixed base plus the src of the first image typed POSTER. When there is no
        // such image, or images is null, the safe call yields null and string concatenation
        // appends the text "null", so Coil gets a URL ending in null.
        AsyncImage(
            model = "https://vod.streaming.example/vod/" + item.images?.firstOrNull { it?.imageType == "POSTER" }?.src,
            contentDescription = item.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(MaterialTheme.roundedShape.medium),
            contentScale = ContentScale.Crop
        )
        // A null name shows as empty text. Longer names are cut to one line ending in an ellipsis.
        Text(text = item.name.orEmpty(), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.nobinoSmall)
    }
}
