/*
 * Builds bottom sheets for picking genres. A search field narrows the genre list by a
 * case-insensitive name match, and the matching genres are laid out two per row, each with a
 * checkbox. GenreSelectionSheetOrg gets its genres as a parameter and reads check marks from
 * filterViewModel's genreCheckBoxStates map, keyed by translatedName. GenreSelectionSheet collects
 * its genres from filterViewModel.genres and takes check marks from searchViewModel's
 * filterState.selectedGenreIds, keyed by the genre id as a string. Both pass isVisible = true to
 * ParentFilterBottomSheet and send dismissal to onClose.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.search.GenreInfo
import com.brinera.nobinoapp.ui.component.ParentFilterBottomSheet
import com.brinera.nobinoapp.ui.screens.demo.SelectionCheckboxItem
import com.brinera.nobinoapp.ui.screens.demo.SelectionCheckboxItemNew
import com.brinera.nobinoapp.ui.theme.ageSelectedButton
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * Check marks here come from the view model's map keyed by translatedName, not by id. A toggle
 * writes the map first and then forwards the genre and its new state to onItemSelected.
 */
@Composable
 fun GenreSelectionSheetOrg(
    items: List<GenreInfo>,
    selectedItemIds: Set<String>,
    onItemSelected: (GenreInfo, Boolean) -> Unit,
    onClose: () -> Unit,
    isSelectable: Boolean,
    isVisible : Boolean,
    onClear : () -> Unit,
   filterViewModel:FilterViewModel

) {
    // Collecting the map as state recomposes the sheet whenever any genre's checked flag changes.
    val checkboxStates by filterViewModel.genreCheckBoxStates.collectAsState()
    var newSelectedItems by remember { mutableStateOf(emptyList<GenreInfo>()) }
   var isHidden by     remember { mutableStateOf(false) }



    LaunchedEffect(Unit) {

    }

    // The sheet content is composed only while isHidden is false. The search state below is
    // remembered inside this branch.
    if (!isHidden) {
        // Remembered across recompositions, so typed text survives the list re-filtering on each
        // keystroke.
        var searchQuery by remember { mutableStateOf("") }

        // Recomputed on every recomposition from the current query. For example, "com" keeps both
        // "Comedy" and "Romantic Comedy", because the match ignores case and can occur anywhere in
        // the name.
        val filteredItems = items.filter {
            it.name.contains(
                searchQuery,
                ignoreCase = true
            )
        } // Filter items based on search query

        // Visibility is passed as true here, so whether the sheet shows is decided by whether this
        // composable is called. Dismissing it calls onClose.
        ParentFilterBottomSheet(
            isVisible = true,
            onDismiss = onClose,
            modifier = Modifier
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize()
            ) {
                //Search Bar
                Spacer(modifier = Modifier.height(8.dp))
                TextField(value = searchQuery,
                    onValueChange = { newValue ->
                        searchQuery = newValue
                    }, modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.nobinoVazir_14,
                    placeholder = { Text(text = stringResource(R.string.serach)) },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    shape = RoundedCornerShape(32.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                        unfocusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                        focusedIndicatorColor = Color.Transparent, // Hide the focused indicator line
                        unfocusedIndicatorColor = Color.Transparent, // Hide the unfocused indicator line
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // chunked(2) groups the filtered genres into rows of two. Five genres give
                    // rows [a,b], [c,d] and [e].
                    items(filteredItems.chunked(2)) { rowItems ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each item takes weight(1f). Two items split the row evenly, and a
                            // lone item in the last row takes the full width.
                            rowItems.forEach { item ->

                                val checked = checkboxStates[item.translatedName] ?: false

                                // The view model is updated before onItemSelected runs. The map
                                // then already holds the new state when the caller reacts.
                                SelectionCheckboxItem(
                                    text = item.name,
                                    checked = checked,
                                    onCheckedChange = { isSelected ->
                                        filterViewModel.updateGenreCheckBoxState(
                                            stateKey = item.translatedName,
                                            isChecked = isSelected
                                        )

                                        Log.d("check", "on selected Check changed  "+isSelected)
                                        Log.d("check", "on selected Check changed check state "+item.translatedName+" "+checkboxStates[item.translatedName])
                                        onItemSelected(item, isSelected)
                                    },
                                    modifier = Modifier.weight(1f) // Set weight to fill available space
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}


 /**
  * Genres come from filterViewModel.genres and check marks come from searchViewModel.filterState.
  * A toggle only calls onItemSelected, so the checkbox changes only once the caller's handling
  * updates selectedGenreIds.
  */
 @Composable
fun GenreSelectionSheet(
    onItemSelected: (GenreInfo, Boolean) -> Unit,
    onClose: () -> Unit,
    isSelectable: Boolean,
    isVisible : Boolean,
    onClear : () -> Unit = {},
    filterViewModel:FilterViewModel,
    searchViewModel: SearchViewModel

){
    var isHidden by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {

    }

    if (!isHidden) {
        var searchQuery by remember { mutableStateOf("") }

        // Supplies selectedGenreIds, a set of string ids that decides which boxes are checked.
        val filterState by searchViewModel.filterState.collectAsState()

        // The genre list lives in the nullable data field of this state.
        val state by filterViewModel.genres.collectAsState()

        // Evaluates to null while state.data is null, and is handled by orEmpty below.
        val filteredItems = state.data?.filter {
            it.name.contains(
                searchQuery,
                ignoreCase = true
            )
        } // Filter items based on search query

        ParentFilterBottomSheet(
            isVisible = true,
            onDismiss = onClose,
            modifier = Modifier
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize()
            ) {
                //Search Bar
                Spacer(modifier = Modifier.height(8.dp))
                TextField(value = searchQuery,
                    onValueChange = { newValue ->
                        searchQuery = newValue
                    }, modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.nobinoVazir_14,
                    placeholder = { Text(text = stringResource(R.string.serach)) },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    shape = RoundedCornerShape(32.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                        unfocusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                        focusedIndicatorColor = Color.Transparent, // Hide the focused indicator line
                        unfocusedIndicatorColor = Color.Transparent, // Hide the unfocused indicator line
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // orEmpty turns a null list into no rows at all, so the sheet shows only the
                    // search bar. Rows are formed two at a time, as in the other sheet.
                    items(filteredItems.orEmpty().chunked(2)) { rowItems ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            rowItems.forEach { item ->

                                val checked = filterState.selectedGenreIds.contains(item.id.toString())

                                // The checked value comes only from filterState, so the box shows
                                // whatever the caller's state says after onItemSelected runs.
                                SelectionCheckboxItemNew(
                                    text = item.name,
                                    checked = checked,
                                    onCheckedChange = { isSelected ->
                                        onItemSelected(item, isSelected)
                                    }, modifier = Modifier.weight(1f) // Set weight to fill available space
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}


/**
 * A labelled checkbox row in which a tap anywhere on the row or on the box reports the requested
 * new state through onCheckedChange.
 */
@Composable
private fun FilterCheckboxItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A row click sends the negation of the current value. An unchecked row reports true, and the
    // caller decides whether checked actually changes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onCheckedChange(!checked) }), // Make the row clickable
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A click on the box itself passes the new value straight through, so both paths report
        // the same requested state.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
        Spacer(modifier = Modifier.width(8.dp)) // Add spacing between checkbox and text
        Text(text = text)
    }
}
