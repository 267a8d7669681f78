/*
 * Wraps MovieCard in a clickable card and adds one line of the translated name below it, cut with
 * an ellipsis when too long.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * A series' card: its poster card with the translated name under the name; a tap calls onClick.
 */
@Composable
fun InfoCard(movie: MovieResult.DataMovie.Item, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.padding(4.dp)) {
        Column {
            // The same onClick goes to both the outer card and the inner MovieCard, so a tap on
            // either runs the same action.
            MovieCard(movie = movie, onClick = onClick)
            // A null translated name becomes empty text, so the line is still laid out.
            Text(
                text = movie.translatedName.orEmpty(),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }
}
