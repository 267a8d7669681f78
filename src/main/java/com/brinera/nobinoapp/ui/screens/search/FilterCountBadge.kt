/*
 * Keeps a filter count and, when invoked in a BoxScope, draws a count badge by chaining into a new
 * FilterCountBadgeText.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

internal class FilterCountBadge(
    private val filterCount: Int
) {
    @Composable
    operator fun invoke(
        scope: BoxScope
    ) {
        // Zero or negative counts draw no badge at all.
        if (filterCount > 0) {
            // Inside the content lambda, this is the Badge's RowScope, which is handed on to the
            // text object's invoke.
            Badge(
                content = {
                    FilterCountBadgeText(filterCount)(this)
                }
            )
        }
    }
}
