/*
 * Hides the parent sheet; invoke suspends until the hide animation finishes, so it must be called
 * within a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SearchScreenHideParentSheet(
    private val parentSheetState: SheetState,
) {
    suspend operator fun invoke() {
        parentSheetState.hide()
    }
}
