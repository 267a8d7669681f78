/*
 * Draws a tune icon inside a BadgedBox whose badge slot comes from FilterIconBadge.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Tune icon with a count badge, matching the inline BadgedBox in SearchBarWithBadge. The
 * show-or-hide rule lives in FilterIconBadge.
 */
@Composable
internal fun FilterIconWithBadge(
    filterCount: Int
) {
    // The icon is BadgedBox's content, so the badge is anchored to the icon's corner.
    BadgedBox(
        badge = {
            FilterIconBadge(
                filterCount = filterCount
            )
        }
    ) {
        // "Cycle" is the icon's accessibility description, and the tint is gray at half alpha.
        Icon(Icons.Filled.Tune, "Cycle", tint = Color.Gray.copy(alpha = 0.5f))
    }
}
