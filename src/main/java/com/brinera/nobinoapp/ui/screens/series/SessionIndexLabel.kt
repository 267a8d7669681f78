/*
 * Builds the text label for a season entry inside a row, turning a zero-based index into a
 * one-based number that fills the row's leftover width and aligns to its end.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Label of a season entry, numbered from 1.
@Composable
internal fun RowScope.SessionIndexLabel(index: Int) {
    // Worked example: index 0 shows 1 and index 2 shows 3 after the fixed prefix word.
    Text(
        text = " فصل   " + (index + 1) + " ",
        modifier = Modifier.weight(1f).padding(start = 8.dp),
        color = Color.White,
        textAlign = TextAlign.End
    )
}
