/*
 * Keeps a count and, when invoked with a RowScope such as a Badge's content, renders it as text.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class FilterCountBadgeText(
    private val filterCount: Int
) {
    /**
     * FilterCountBadge builds a new instance for each draw, so the count is fixed per object.
     */
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // Shows the count as given, with no clamping or formatting.
        Text(
            text = filterCount.toString(),

        )
    }
}
