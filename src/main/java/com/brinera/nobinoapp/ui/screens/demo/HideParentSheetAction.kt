/*
 * Suspend callback that clears the parent visibility flag, then hides the parent sheet; the scope
 * argument is unused.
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
internal class HideParentSheetAction(
    private val parentSheetState: SheetState,
    private val isParentVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isParentVisible.value = false
        // Suspends until the hide animation ends; by then the flag above is already false.
        parentSheetState.hide()
    }
}
