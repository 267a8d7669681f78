/*
 * Draws a film's poster from the first image marked POSTER, cropped to a 2:3 box with rounded
 * corners, with the film's name on one line beneath. The whole column responds to taps.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * A film's poster with its name below; a tap calls onClick.
 */
@Composable
fun MovieCard(movie: MovieResult.DataMovie.Item, onClick: () -> Unit) {
    // clickable comes after padding, so the 4 dp margin lies outside the tap area.
    Column(modifier = Modifier.padding(4.dp).clickable(onClick = onClick)) {
        // If images is null or has no POSTER entry, the model is null and no picture is loaded,
        // though the 2:3 space stays reserved.
        AsyncImage(
            model = movie.images?.firstOrNull { it?.imageType == "POSTER" }?.src,
            contentDescription = movie.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Text(text = movie.name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
