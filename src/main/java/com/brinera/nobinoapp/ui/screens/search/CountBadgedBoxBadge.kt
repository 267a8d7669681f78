/*
 * Fills the badge slot for CountBadgedBox with a Material Badge that holds the count text.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

@Composable
internal fun BoxScope.CountBadgedBoxBadge(filterCount: Int) {
    // Counts of zero or below hide the badge entirely.
    if (filterCount > 0) {
        Badge {
            // Badge content runs in a RowScope, which is what allows the RowScope extension to be
            // called here.
            CountBadgedBoxText(filterCount)
        }
    }
}
