/*
 * Emits a filter count as badge text within a RowScope.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shows the raw count; FilterIconBadge calls this only for positive counts.
 */
@Composable
internal fun RowScope.FilterIconBadgeText(
    filterCount: Int
) {
    // toString gives plain digits with no grouping, so 1200 shows as "1200".
    Text(filterCount.toString())
}
