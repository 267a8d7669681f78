/*
 * Renders the first filter sheet: a centered title over a list of filter types, each with an icon.
 * Choosing a type records it in selectedFilterTypeState and swaps sheet visibility, hiding the
 * parent sheet and showing the child sheet. The caller's states then drive which sheet is on
 * screen and which type the child works on.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.ui.screens.demo.FilterListItem

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content. It only writes
 * to its three caller-owned states and never reads them.
 */
@Composable
private fun ColumnScope.MainFilterContent(
    selectedFilterTypeState: MutableState<FilterType>,
    isParentSheetVisibleState: MutableState<Boolean>,
    isChildSheetVisibleState: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "فیلتر",
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(bottom = 16.dp) // فاصله زیر متن
            )


        }
        // The list order is the on-screen order, and a FilterType becomes selectable here only by
        // being paired with an icon in this list.
        val controlItems = listOf(
            FilterType.GENRE to Icons.Default.Folder,
            FilterType.COUNTRY to Icons.Default.Public,
            FilterType.YEAR to Icons.Default.DateRange,
            FilterType.ACTOR to Icons.Default.Person,
            FilterType.SORT to Icons.Default.Sort,
            FilterType.AUDIO to Icons.Default.Audiotrack,
            FilterType.SUBTITLE to Icons.Default.Subtitles,
        )


        // ✅ LazyColumn برای آیتم‌ها
        LazyColumn {


            // remember is keyed on type, so each row keeps one lambda across recompositions. That
            // lambda holds the state objects from its first composition, so different MutableState
            // instances passed in later would not reach it. Its Any? argument is ignored.
            items(controlItems) { (type, icon) ->
                // Selecting a filter type closes the parent sheet and opens the child sheet
                val onClick =
                    remember(type) {
                        { _: Any? ->
                            selectedFilterTypeState.value = type
                            // The type is written before the visibility flips, so it is already
                            // set when the sheet states change.
                            isParentSheetVisibleState.value = false
                            isChildSheetVisibleState.value = true
                        }
                    }

                FilterListItem(filterType = type, icon = icon, onClick = onClick)
            }
        }

    }

}
