/*
 * Renders one filter row of a lazy list from the pair at the given index. Tapping the row stores
 * its filter type as the selection, hides the parent sheet and shows the child sheet, all through
 * the MutableState holders passed in.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import com.brinera.nobinoapp.ui.screens.demo.FilterListItem

class FilterItemContent(
        private val items: List<Pair<FilterType, ImageVector>>,
        private val selectedFilterType: MutableState<FilterType?>,
        private val isParentSheetVisible: MutableState<Boolean>,
        private val isChildSheetVisible: MutableState<Boolean>
    ) {
        @Composable
        fun LazyItemScope.invoke(index: Int) {
            // An index outside items throws IndexOutOfBoundsException.
            val (filterType, filterIcon) = items[index]
            FilterListItem(
                filterType, filterIcon
            ) {
                selectedFilterType.value = filterType
                isParentSheetVisible.value = false
                isChildSheetVisible.value = true
            }
        }

    }
