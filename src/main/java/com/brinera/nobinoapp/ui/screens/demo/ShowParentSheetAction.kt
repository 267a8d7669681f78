/*
 * Suspend callback that sets the parent visibility flag and then shows the parent sheet, ignoring
 * its scope argument.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine-based show parent sheet callback.
 */
internal class ShowParentSheetAction(
    private val parentSheetState: SheetState,
    private val isParentVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before show() so the flag is true while the expand animation runs.
        isParentVisible.value = true
        parentSheetState.show()
    }
}
