/*
 * Turns pre-chunked labels into lazy-list rows of checkboxes; a box shows as checked when its
 * label is in selectedItems, and each toggle is reported with its label to the caller, which owns
 * the selection.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

// Each entry of chunkedItems is one row; its checkboxes share the row width equally
fun LazyListScope.filterSelectionItems(
    chunkedItems: List<List<String>>,
    selectedItems: Set<String>,
    onItemSelected: (String, Boolean) -> Unit
) {
    items(chunkedItems) { rowItems ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A short last row gets wider cells, since the weights split only that row's width.
            rowItems.forEach { item ->
                SelectionCheckboxItem(
                    item,
                    selectedItems.contains(item),
                    { onItemSelected(item, it) },
                    Modifier.weight(1f)
                )
            }
        }
    }
}
