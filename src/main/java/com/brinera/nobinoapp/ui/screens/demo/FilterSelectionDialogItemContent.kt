/*
 * Draws one lazy-list entry of a filter dialog. The entry at the given index is a list of option
 * labels; each label becomes a checkbox that is checked when selectedItems contains it, and
 * toggling it calls onItemSelected with that label and the new state.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("DEPRECATION")
class FilterSelectionDialogItemContent(
    private val items: List<Any?>,
    private val selectedItems: Set<String>,
    private val onItemSelected: (String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An entry that is not a List fails here with ClassCastException.
        val column = items[index] as List<String>

        // Each entry is one row of filter options, laid out side by side with equal weight
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            column.forEach { item ->
                val isSelected = selectedItems.contains(item)
                // Keyed on the callback and the label, so each checkbox keeps the same lambda
                // across recompositions until either of them changes.
                val handler = remember(onItemSelected, item) {
                    { checked: Boolean -> onItemSelected(item, checked) }
                }
                SelectionCheckboxItem(
                    text = item,
                    checked = isSelected,
                    onCheckedChange = handler,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
