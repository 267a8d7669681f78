/*
 * Draws a single suggestion label as full-width clickable text.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of the search bar's suggestion list; a tap calls onClick.
 */
@Composable
fun SuggestionTextItem(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded 12 dp area responds to taps, not only
    // the text itself.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp)
    )
}
