/*
 * Fills a button row with a small progress spinner while isLoading is true and a fixed confirm
 * text label otherwise.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.ReportButtonContentImpl(
    isLoading: Boolean
) {
    if (isLoading) {
        // Uses onPrimary, the theme color meant for content drawn on primary surfaces.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
    } else {
        Text("تایید")
    }
}
