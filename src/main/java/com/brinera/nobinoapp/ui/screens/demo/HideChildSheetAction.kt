/*
 * Suspend callback that clears the child visibility flag, then hides the child sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine-based hide child sheet callback.
 */
internal class HideChildSheetAction(
    private val childSheetState: SheetState,
    private val isChildVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set first, so the flag reads false even if the suspending hide below is cancelled.
        isChildVisible.value = false
        childSheetState.hide()
    }
}
