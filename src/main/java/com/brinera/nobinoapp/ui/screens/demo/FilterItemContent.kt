/*
 * Draws one filter entry for each list index from pairs of a filter type and an icon. A tap stores
 * the chosen type, then hides the parent dialog and shows the child dialog. All three changes go
 * through mutable states that the caller owns and passes in.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import com.brinera.nobinoapp.ui.screens.search.FilterType

class FilterItemContent(
    private val items: List<Pair<FilterType, ImageVector>>,
    private var selectedFilterType: MutableState<FilterType>,
    private var isParentDialogVisible: MutableState<Boolean>,
    private var isChildDialogVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the items list throws rather than drawing an empty entry.
        val (filterType, icon) = items[index]
        FilterListItem(
            filterType = filterType,
            icon = icon,
            onClick = {
                selectedFilterType.value = filterType
                isParentDialogVisible.value = false
                isChildDialogVisible.value = true
            }
        )
    }
}
