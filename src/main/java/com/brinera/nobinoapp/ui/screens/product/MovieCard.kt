package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * A film's name; a tap calls onClick.
 */
@Composable
fun MovieCard(movie: MovieResult.DataMovie.Item, onClick: () -> Unit) {
    Text(
        text = movie.name.orEmpty(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp)
    )
}
