/*
 * Builds the heading section of the series page: title, HTML description and a dropdown button for
 * choosing a season. The button label comes from selectedIndex. The menu content gets the season
 * list, the selection callback, a remembered label and the expanded flag. The caller stores the
 * chosen index and passes it back in.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.ui.component.HtmlText
import com.brinera.nobinoapp.ui.theme.nobinoLarge

/**
 * The series' title and description, and the season picker; picking a season reports its index.
 */
@Composable
fun seriesDetailRow(
    title: String,
    description: String,
    sessions: List<MovieResult.DataMovie.Item>,
    selectedIndex: Int,
    onSessionSelected: (Int) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Re-created only when sessions changes, not when selectedIndex changes. An index past the end
    // gives the text null, because toString is called on a null name.
    val selectedSession = remember(sessions) { mutableStateOf(sessions.getOrNull(selectedIndex)?.name.toString()) }
    Column(Modifier.padding(16.dp)) {
        Text(title, color = Color.White, style = MaterialTheme.typography.nobinoLarge)
        HtmlText(description)
        // With no seasons, the picker is not drawn at all.
        if (sessions.isNotEmpty()) {
            Box {
                OutlinedButton({ expanded.value = true }) {
                    SessionIndexLabel(selectedIndex)
                    Icon(Icons.Default.ArrowDropDown, null, tint = Color.White)
                }
                DropdownMenu(expanded.value, { expanded.value = false }, Modifier.background(Color.DarkGray)) {
                    SessionDropdownContent(sessions, onSessionSelected, selectedSession, expanded)
                }
            }
        }
    }
}
