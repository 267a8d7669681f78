/*
 * Lays out two assist chips in a row 8 dp apart. Each chip has white label text and its own click
 * handler, and the caller supplies both labels and actions.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Two tag chips side by side, each with its own tap.
 */
@Composable
fun CategoryChipsRow(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
) {
    // The modifier goes only to the row, so sizing and padding apply to the pair, not to each
    // chip.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AssistChip(onClick = onLeftClick, label = { Text(leftText, color = Color.White) })
        AssistChip(onClick = onRightClick, label = { Text(rightText, color = Color.White) })
    }
}
