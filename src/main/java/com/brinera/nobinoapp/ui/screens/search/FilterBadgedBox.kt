/*
 * Wraps caller content in a Material 3 BadgedBox whose badge comes from FilterBadgedBoxBadge.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable

/**
 * The content lambda passes through unchanged, keeping its BoxScope receiver.
 */
@Composable
internal fun FilterBadgedBox(
    filterCount: Int,
    content: @Composable BoxScope.() -> Unit
) = BadgedBox(
    badge = {
        FilterBadgedBoxBadge(filterCount)
    },
    content = content
)
