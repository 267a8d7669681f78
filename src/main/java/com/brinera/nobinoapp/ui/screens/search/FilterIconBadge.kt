/*
 * Provides the badge-slot content for FilterIconWithBadge and hands the number to
 * FilterIconBadgeText.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/**
 * Emits a Badge only for a positive count; zero or negative leaves the icon without a badge.
 */
@Composable
internal fun BoxScope.FilterIconBadge(
    filterCount: Int
) {
    if (filterCount > 0) {
        Badge {
            // Badge content runs in a RowScope, which FilterIconBadgeText requires as its
            // receiver.
            FilterIconBadgeText(
                filterCount = filterCount
            )
        }
    }
}
