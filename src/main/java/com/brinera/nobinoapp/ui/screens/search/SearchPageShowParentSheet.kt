/*
 * Shows the parent sheet; invoke suspends until the show animation finishes, so it must run inside
 * a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SearchPageShowParentSheet(
    private val parentSheetState: SheetState,
) {
    suspend operator fun invoke() {
        parentSheetState.show()
    }
}
