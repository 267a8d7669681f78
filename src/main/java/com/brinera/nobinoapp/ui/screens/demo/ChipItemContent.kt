/*
 * Draws one removable filter chip for each list index. Removing it writes a new list without that
 * text into the shared applied-filters state.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ChipItemContent(private val items: List<String>,private var appliedFilters: MutableState<List<String>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val chip = items[index]
        // Subtracting an element drops only its first match, so a duplicate chip text stays in the
        // list.
        FilterChip(
            onRemove={appliedFilters.value = appliedFilters.value - chip},
            text=chip)
    }
}
