/*
 * Renders one applied search filter as a removable chip in a lazy list. The chip is labelled with
 * filterName, and removal runs through RemoveAppliedFilterAction on the given SearchViewModel.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.ui.screens.demo.FilterChip
import com.brinera.nobinoapp.viewmodel.SearchViewModel

@Composable
fun LazyItemScope.AppliedFilterChipItem(
    items: List<Filter>,
    index: Int,
    viewModel: SearchViewModel
) {
    // The index must be within items. Otherwise the lookup throws.
    val filter = items[index]
    FilterChip(
        text = filter.filterName,
        onRemove = remember(filter, viewModel) {
            // Keyed on filter and viewModel, so recompositions reuse one action object until
            // either changes, and the chip keeps a stable onRemove.
            RemoveAppliedFilterAction(filter, viewModel)
        }
    )

}
