/*
 * Renders the nested filter sheet that matches the FilterType held in a shared MutableState, and
 * passes the filter view model to the genre or year modal. Each modal gets a close callback that
 * launches a coroutine in the given scope to hide the child sheet, because hiding suspends.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchPageSheetContent(
    private val viewModel: FilterViewModel,
    private val coroutineScope: CoroutineScope,
    private val childSheetState: SheetState,
    private val currentNestedSheet: MutableState<FilterType?>,
) {
    // Content of the nested sheet for the selected filter; closing it hides the child sheet.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Reading the state here makes the content recompose when the selection changes; a null
        // value or any other filter type shows nothing.
        when (currentNestedSheet.value) {
            FilterType.GENRE -> GenreModal(
                viewModel,
                {
                    coroutineScope.launch {
                        childSheetState.hide()
                    }
                }
            )

            FilterType.YEAR -> YearModal(
                viewModel,
                {
                    coroutineScope.launch {
                        childSheetState.hide()
                    }
                }
            )

            else -> {
            }
        }
    }
}
