/*
 * Renders one parent filter row from the (FilterType, icon) pair at the given index. It passes
 * that pair and onOpenChild to FilterListItem, and an out-of-range index throws.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import com.brinera.nobinoapp.ui.screens.demo.FilterListItem

class ParentModalItemContent(
    private val items: List<Pair<FilterType, ImageVector>>,
    private val onOpenChild: (FilterType) -> Unit
) {
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        val (type, icon) = items[index]
        FilterListItem(type, icon, onOpenChild)
    }
}
