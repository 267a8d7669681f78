@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hide a child sheet and reset the visibility state
 */
internal suspend fun hideChildSheet5(
    childSheetState: SheetState,
    isChildVisible: MutableState<Boolean>
) {
    // Cleared before the suspending hide(), so the flag already reads false while the sheet
    // animates out.
    isChildVisible.value = false
    childSheetState.hide()
}
