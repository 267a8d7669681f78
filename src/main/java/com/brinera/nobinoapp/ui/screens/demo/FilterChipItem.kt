package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Composable item content for LazyItemScope: shows a chip for an applied filter,
 * removing that filter when the chip is dismissed.
 */
fun FilterChipItem(
    items: List<String>,
    appliedFilters: MutableState<List<String>>
) : @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val filterName = items[index]
    val onRemove = remember(filterName) {
        {
            // Minus builds a new list without the first matching name, so the state sees a change;
            // the list is read when tapped, not when remembered.
            appliedFilters.value = appliedFilters.value - filterName
        }
    }
    FilterChip(filterName, onRemove)
}
