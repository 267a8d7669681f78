/*
 * Draws one row of a lazy filter list, where items holds rows of labels and index picks the row.
 * Each label becomes a checkbox that is checked when it appears in selectedItems. The checkboxes
 * split the row width equally, and each toggle reports (label, checked) to onItemSelected.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.ui.screens.demo.SelectionCheckboxItem

internal class FilterSelectionItemContent(
    private val items: List<List<String>>,
    private val selectedItems: Set<String>,
    private val onItemSelected: (String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val row = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {

            row.forEach { item ->
                SelectionCheckboxItem(
                    text = item,
                    checked = item in selectedItems,
                    onCheckedChange = remember(onItemSelected, item) {
                        // Remembered per handler and label, so the callback instance stays the
                        // same across recompositions unless either of them changes.
                        FilterItemSelectedCallback(onItemSelected, item)
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
