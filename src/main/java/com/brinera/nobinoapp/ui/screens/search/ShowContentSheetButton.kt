/*
 * Button that hides the given sheet with an animation and then clears the caller's flag that keeps
 * the sheet shown.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun ShowContentSheetButton(
    scope: CoroutineScope,
    sheetState: SheetState,
    showBottomSheet: MutableState<Boolean>
) {
    Button(
        onClick = {
            scope
                .launch { sheetState.hide() }
                .invokeOnCompletion {
                    // invokeOnCompletion also runs when hide() is cancelled, so the flag is
                    // cleared only if the sheet really ended up hidden.
                    if (!sheetState.isVisible) showBottomSheet.value = false
                }
        },
    ) {}

}
