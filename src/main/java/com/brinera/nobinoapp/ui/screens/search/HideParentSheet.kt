/*
 * Hides the parent bottom sheet by suspending until SheetState.hide returns, so it must be called
 * from a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideParentSheet(parentSheetState: SheetState) {
    parentSheetState.hide()
}
