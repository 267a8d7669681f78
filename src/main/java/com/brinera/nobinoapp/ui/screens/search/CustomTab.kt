/*
 * Draws a text-only tab as a TextButton whose label colour marks selection. Clicks go straight to
 * the caller's onClick, and the caller keeps track of which tab is selected.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A tab label; the selected one is drawn in the primary colour.
 */
@Composable
fun CustomTab(text: String, selected: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // Selection changes only the colour; unselected labels use onSurfaceVariant. The 8dp
        // horizontal padding adds to the button's own padding.
        Text(
            text = text,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}
