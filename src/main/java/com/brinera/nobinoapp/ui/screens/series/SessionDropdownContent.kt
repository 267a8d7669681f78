/*
 * Renders the entries of a session picker inside a dropdown column. Each session in the list
 * becomes a menu item showing its name, and any entry whose name equals the shared selected-name
 * state is followed by a row holding a check icon. Selection is matched by name string, not
 * position, so sessions sharing a name all show the check. A click first stores the name, then
 * closes the menu through the expanded state, and finally reports the index to the caller.
 */
package com.brinera.nobinoapp.ui.screens.series

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.data.model.prducts.MovieResult

// Dropdown entries of the session picker: one menu item per session, the selected one followed by a check-mark row.
@Composable
internal fun ColumnScope.SessionDropdownContent(
    sessions: List<MovieResult.DataMovie.Item>,
    onSessionSelected: Function1<Int, Unit>,
    selectedSessionState: MutableState<String>,
    expandedState: MutableState<Boolean>
) {
    // The index here is the position in sessions and is exactly what onSessionSelected receives,
    // so the caller must look it up in the same list; an empty list renders no entries.
    sessions.forEachIndexed { index, session ->
        DropdownMenuItem(
            text = {
                Text(
                    text = session.name.toString(),
                    modifier = Modifier.weight(1f).padding(start = 8.dp),
                    color = Color.White,
                    textAlign = TextAlign.End
                )
            },
            onClick = {
                selectedSessionState.value = session.name.toString()
                Log.d("selected", "selected option is  " + selectedSessionState.value)
                expandedState.value = false
                onSessionSelected(index)
            },
            modifier = Modifier.fillMaxWidth()
        )
        // A check-mark row follows the selected entry only.
        if (selectedSessionState.value == session.name.toString()) Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null content description the icon is treated as decorative, and as the only
            // child of a SpaceBetween row it sits at the row's start.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}
