/*
 * Hides the child sheet; invoke suspends while the hide animation runs, so it must be called from
 * a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SearchPageHideChildSheet(
    private val childSheetState: SheetState,
) {
    suspend operator fun invoke() {
        childSheetState.hide()
    }
}
