package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * Renders one dropdown row per session and, on click, records the label, closes the menu, then
 * reports the chosen index.
 */
internal class SessionDropdownContent(
    private val sessions: List<MovieResult.DataMovie.Item>,
    private val onSessionSelected: (Int) -> Unit,
    private val selectedSession: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        sessions.forEachIndexed { index, _ ->
            DropdownMenuItem(
                onClick = remember(index, onSessionSelected) {
                    {
                        // Labels are 1-based: index 0 is shown as 1, with the surrounding spaces
                        // kept.
                        selectedSession.value = " فصل  ${index + 1} "
                        expanded.value = false
                        // Runs after the label and menu state are updated, so the callback sees
                        // the menu already closed.
                        onSessionSelected(index)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                SessionItemContent(index)
            }
        }
    }
}
