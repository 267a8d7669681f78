/*
 * Lists the seven filter types as tappable rows under a centred title, each with a leading type
 * icon and a trailing arrow. A selection leaves this composable only through the three
 * MutableState objects passed in; nothing is returned and no state is kept here, so the caller's
 * sheets react by reading those states. A tap performs the same three writes as
 * FilterTypeSelectAction.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Body of the filter-list sheet. A tap records the chosen type and swaps this sheet for the
 * options sheet. The caller owns all three states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.BottomSheetSearchCurrent(
    selectedFilterType: MutableState<FilterType>,
    isParentSheetVisible: MutableState<Boolean>,
    isChildSheetVisible: MutableState<Boolean>
) {
    // The outer Column stacks the title row above the list.
    Column {
        // A full-width Row with centred arrangement is what centres the title horizontally; the
        // Text on its own would sit at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Centered sheet title. The bottom padding separates it from the list below.
            Text(
                text = "\u0641\u06cc\u0644\u062a\u0631",
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }

        // The pair list is rebuilt each time this content lambda runs. items gets no key, so rows
        // are identified by position. Reordering this list moves which row maps to which type,
        // with no state carried along.
        LazyColumn {
            // The list order here is the on-screen row order. A type left out of this list cannot
            // be opened from this sheet.
            val filterTypes = listOf(
                FilterType.GENRE to Icons.Default.Folder,
                FilterType.COUNTRY to Icons.Default.Public,
                FilterType.YEAR to Icons.Default.DateRange,
                FilterType.ACTOR to Icons.Default.Person,
                FilterType.SORT to Icons.Default.Sort,
                FilterType.AUDIO to Icons.Default.Audiotrack,
                FilterType.SUBTITLE to Icons.Default.Subtitles
            )
            // Icons carry a null content description, so each row is announced only by its
            // displayName headline.
            items(filterTypes) { (type, icon) ->
                ListItem(
                    headlineContent = { Text(type.displayName) },
                    leadingContent = {
                        Icon(
                            icon,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    },
                    trailingContent = {
                        Icon(
                            Icons.Default.ArrowForward,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Swap from the filter list sheet to the options sheet
                            selectedFilterType.value = type
                            // All three writes happen in one click handler, so the next
                            // recomposition sees the new type and the swapped visibility together,
                            // with exactly one sheet shown.
                            isParentSheetVisible.value = false
                            // This handler never sets the parent sheet visible again and never
                            // clears the selected type; only other code holding these states can
                            // undo the swap.
                            isChildSheetVisible.value = true
                        }
                )
            }
        }
    }
}
