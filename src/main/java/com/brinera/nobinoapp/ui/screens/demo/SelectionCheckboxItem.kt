/*
 * Provides a caller-controlled labelled checkbox and an identical alias of it. Both the checkbox
 * and the surrounding row report changes through the same onCheckedChange. Nothing is ticked until
 * the caller updates checked from that callback.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A labelled checkbox whose state the caller holds; a tap on the row toggles it too.
 */
@Composable
fun SelectionCheckboxItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A row tap sends the opposite of the current checked value, for example false when it is
    // ticked.
    Row(
        modifier = modifier.clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox reports its own new value straight to the same callback, so the row and the
        // box behave alike.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = text)
    }
}

/**
 * The checkbox row of the filter sheets that read their ticks from the search filter state.
 */
@Composable
fun SelectionCheckboxItemNew(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = SelectionCheckboxItem(text, checked, onCheckedChange, modifier)
