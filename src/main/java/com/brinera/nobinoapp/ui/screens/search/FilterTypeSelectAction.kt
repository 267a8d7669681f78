/*
 * Packages the filter-list tap as a reusable function object that binds one FilterType and the
 * three sheet states.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.runtime.MutableState

class FilterTypeSelectAction(
    private val filterType: FilterType,
    private val selectedFilterType: MutableState<FilterType>,
    private val isParentSheetVisible: MutableState<Boolean>,
    private val isChildSheetVisible: MutableState<Boolean>
) : Function1<FilterType, Unit> {
    /**
     * Ignores its argument and selects the filterType fixed at construction. It then hides the
     * parent sheet and shows the child sheet.
     */
    override fun invoke(it: FilterType) {
        selectedFilterType.value = filterType
        isParentSheetVisible.value = false
        // Every write sets a fixed value, so invoking twice leaves the same end state as invoking
        // once.
        isChildSheetVisible.value = true
    }
}
