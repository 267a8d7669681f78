/*
 * Sets the shared open flag to true, then suspends while the sheet shows; the flag stays true even
 * if show is cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

class ShowButtonSheetOpen(
    private val sheetState: SheetState,
    private val isSheetOpen: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        isSheetOpen.value = true
        sheetState.show()
    }
}
