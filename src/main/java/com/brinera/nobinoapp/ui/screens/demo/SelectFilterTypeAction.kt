/*
 * Records a chosen filter type and swaps the parent sheet for the child sheet in one suspend
 * callback, with the scope argument unused.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.brinera.nobinoapp.ui.screens.search.FilterType
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine-based select filter type callback.
 */
internal class SelectFilterTypeAction(
    private val filterType: FilterType,
    private val parentSheetState: SheetState,
    private val childSheetState: SheetState,
    private val selectedFilterType: MutableState<FilterType?>,
    private val isParentVisible: MutableState<Boolean>,
    private val isChildVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedFilterType.value = filterType
        isParentVisible.value = false
        // The child is shown only after this hide completes; if it is cancelled, the child flag
        // and show are skipped.
        parentSheetState.hide()
        isChildVisible.value = true
        childSheetState.show()
    }
}
