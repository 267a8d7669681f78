package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.ui.screens.demo.FilterChip
import com.brinera.nobinoapp.viewmodel.SearchViewModel

class SearchAndFilterBottomSheetSearch4Items4(
    private val items: List<Filter>,
    private val viewModel: SearchViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must be within items. Otherwise the lookup throws.
        val filter = items[index]
        FilterChip(
            title = filter.filterName,
            onRemove = remember(filter, viewModel) {
                SearchAndFilterBottomSheetSearch4FilterAction(filter, viewModel)
            }
        )

    }
}
