/*
 * Draws one selectable genre row of a lazy list, tied to a shared set of selected genres. Item
 * looks up the genre at the given index and checks the box when that genre is in the set. Both the
 * row click and the checkbox write the same MutableState. Because the set is read during
 * composition, a change to it redraws the rows.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GenreModalItemContent(
    private val items: List<String>,
    private val selectedGenres: MutableState<Set<String>>
) {
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val genre = items[index]
        // Handlers are cached per genre across recompositions
        val onToggle = remember(genre) { GenreToggleAction(selectedGenres, genre) }
        // For example, with {"Drama"} selected the Drama row is checked and every other row is
        // unchecked.
        val isSelected = genre in selectedGenres.value
        // A row click toggles membership through onToggle, while a checkbox tap applies the value
        // the checkbox reports.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onToggle)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is keyed on genre like onToggle, so a row reused for another genre gets
            // handlers bound to the new genre.
            val onCheckedChange = remember(genre) { GenreCheckedChange(selectedGenres, genre) }
            Checkbox(
                checked = isSelected,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.primary,
                    uncheckedColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = genre,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
