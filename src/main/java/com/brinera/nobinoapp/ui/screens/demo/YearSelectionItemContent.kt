/*
 * Adds one YearItem per year string to a lazy list; membership in selectedYears sets its checked
 * state, and onYearSelected is forwarded as is.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

fun LazyListScope.yearSelectionItems(
    years: List<String>,
    selectedYears: Set<String>,
    onYearSelected: (String, Boolean) -> Unit
) {
    items(years) { year ->
        YearItem(year, selectedYears.contains(year), onYearSelected)
    }
}
