/*
 * Keeps a filter count and, when invoked with a badge's RowScope, renders it as plain text.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * محتوای Badge (فقط متن)
 */
internal class FilterBadgeText(
    private val filterCount: Int,
) {
    /**
     * Invoke this with a RowScope, such as the one Badge passes to its content.
     */
    @Composable
    operator fun invoke(
        badgeScope: RowScope
    ) {
        // The count is printed as given, so zero and negative values appear unchanged.
        Text(
            text = "$filterCount"
        )
    }
}
