/*
 * Suspend callback, identical in behaviour to HideParentSheetAction, that clears the parent
 * visibility flag and then hides the parent sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine-based hide parent sheet callback.
 */
internal class HideParentSheetOnSelect(
    private val parentSheetState: SheetState,
    private val isParentVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared before hiding, so a cancelled hide still leaves the flag false.
        isParentVisible.value = false
        parentSheetState.hide()
    }
}
