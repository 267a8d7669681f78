/*
 * Shows an applied filter as an assist chip with a close icon. A click anywhere on the chip, not
 * just on the icon, calls onRemove.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * An applied filter's chip; a tap anywhere on it removes the filter.
 */
@Composable
fun FilterChip(text: String, onRemove: () -> Unit) {
    AssistChip(
        onClick = onRemove,
        label = { Text(text) },
        trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) }
    )
}
