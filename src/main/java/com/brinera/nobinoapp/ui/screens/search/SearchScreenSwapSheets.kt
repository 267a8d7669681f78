@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SearchScreenSwapSheets(
    private val parentSheetState: SheetState,
    private val childSheetState: SheetState,
) {
    // The child sheet opens only after the parent sheet has finished hiding.
    suspend operator fun invoke() {
        // If this coroutine is cancelled during the hide, the child sheet never shows.
        parentSheetState.hide()
        childSheetState.show()
    }
}
