/*
 * Fills the badge slot for FilterBadgedBox with a Material Badge that holds the count text.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

@Composable
internal fun BoxScope.FilterBadgedBoxBadge(filterCount: Int) {
    // A zero or negative count shows no badge at all, not an empty dot.
    if (filterCount > 0) {
        Badge {
            // This runs only after the positive check, so it never prints zero or a negative
            // number.
            FilterBadgedBoxCountText(filterCount)
        }
    }
}
