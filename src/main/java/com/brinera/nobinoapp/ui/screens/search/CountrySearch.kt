/*
 * Two Compose bottom sheets let the user pick countries for a filter. Each has a search field that
 * narrows the country names, and the matches are laid out two per row with checkboxes. The first
 * sheet gets its list as an argument and keeps checkbox state in FilterViewModel's name-keyed map,
 * writing to it on every toggle. The second reads the list from FilterViewModel.contries and works
 * out each checkbox from SearchViewModel's filterState by country id. Toggling there only calls
 * onItemSelected, so the caller must update filterState for a box to change.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.brinera.nobinoapp.data.model.search.CountryInfo
import com.brinera.nobinoapp.ui.component.ParentFilterBottomSheet
import com.brinera.nobinoapp.ui.screens.demo.SelectionCheckboxItem
import com.brinera.nobinoapp.ui.screens.demo.SelectionCheckboxItemNew
import com.brinera.nobinoapp.ui.theme.ageSelectedButton
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * Shows a list supplied by the caller, but whether each box is ticked comes only from
 * FilterViewModel.countryCheckBoxStates, not from the arguments.
 */
@Composable
fun FilterCountriesSelectionSheetWithItems(
    title: String,
    items: List<CountryInfo>,
    selectedItemIds: Set<String>, // Not used here, checkbox state is from ViewModel
    onItemSelected: (CountryInfo, Boolean) -> Unit,
    onClose: () -> Unit,
    filterViewModel: FilterViewModel
) {
    // The query is held with remember, so it starts empty each time the sheet enters composition.
    // Each keystroke recomposes the sheet and reruns the filter below on the full list.
    var searchQuery by remember { mutableStateOf("") }

    // Filter items based on search query (on name)
    val filteredItems = items.filter { item ->
        item.name.contains(searchQuery, ignoreCase = true)
    }

    // Collecting the StateFlow makes the sheet recompose whenever any entry in the map changes,
    // including changes made from outside this sheet.
    val checkboxStates by filterViewModel.countryCheckBoxStates.collectAsState() // Observe checkbox states


    ParentFilterBottomSheet(true, onClose, modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize(),
        ) {

            // Top gap between the sheet's edge and the search field.
            Spacer(modifier = Modifier.height(8.dp))

            // Search Bar/TextField
            TextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = MaterialTheme.typography.nobinoVazir_14,
                placeholder = { Text("جستجو") }, // Persian placeholder
                leadingIcon = {
                    Icon(
                        Icons.Default.Search,
                        contentDescription = "Search",
                        tint = Color.Gray
                    )
                },
                shape = RoundedCornerShape(32.dp), // Rounded corners
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                    unfocusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )

            Spacer(modifier = Modifier.height(8.dp)) // Space between search and list

            // List of Items
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // chunked(2) groups the matches into pairs. For example, 5 matches give rows
                // [a,b], [c,d] and [e]. Because each item has weight(1f), a single item in the
                // last row stretches across the full width.
                items(
                    filteredItems.chunked(2)
                ) { rowItems ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // A name missing from the map counts as unchecked. The map is keyed by
                        // name, so two countries with the same name would share one checkbox
                        // state.
                        rowItems.forEach { item ->
                            // Determine if the checkbox should be checked based on the map state
                            val isChecked = checkboxStates[item.name] ?: false // Use the name as the key
                            // The parent callback runs before the ViewModel update. The checkbox
                            // then redraws from the map collected above, not from any local state.
                            SelectionCheckboxItem(
                                text = item.name, // Display the name
                                checked = isChecked, // Read state from map
                                onCheckedChange = { checked ->
                                    onItemSelected(item, checked) // Keep parent callback
                                    // Update the ViewModel state
                                    filterViewModel.updateCountryCheckBoxState(item.name, checked) // Use the name as the key
                                },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * Same layout as the sheet above, but the country list and the checked state both come from
 * ViewModels instead of arguments.
 */
@Composable
fun FilterCountriesSelectionSheet(
    title: String,
    selectedItemIds: Set<String>, // Not used here
    onItemSelected: (CountryInfo, Boolean) -> Unit,
    onClose: () -> Unit,
    filterViewModel: FilterViewModel ,
    searchViewModel: SearchViewModel
) {

    // This query is local to the sheet and resets whenever the sheet leaves composition.
    var searchQuery by remember { mutableStateOf("") }

    // Filter items based on search query (on name)
    val items by filterViewModel.contries.collectAsState()
    // While contries has no data, or its countryInfo is null, filteredItems is null. An empty
    // query matches every name, because contains("") is true.
    val filteredItems = items.data?.countryInfo?.filter { item ->
        item.name.contains(searchQuery, ignoreCase = true)
    }

    // The name-keyed map is collected here, but the checkboxes below take their state from
    // filterState instead.
    val checkboxStates by filterViewModel.countryCheckBoxStates.collectAsState() // Observe checkbox states
    // filterState decides every tick in this sheet. A toggle only reaches onItemSelected, so the
    // box stays as it is until the caller changes selectedCountryIds.
    val filterState by searchViewModel.filterState.collectAsState()

    // All content below sits inside ParentFilterBottomSheet's trailing content lambda.
    ParentFilterBottomSheet(true, onClose, modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize(),
        ) {

            // Same top gap as the first sheet, so the two layouts match.
            Spacer(modifier = Modifier.height(8.dp))

            // Search Bar/TextField
            TextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = MaterialTheme.typography.nobinoVazir_14,
                placeholder = { Text("جستجو") }, // Persian placeholder
                leadingIcon = {
                    Icon(
                        Icons.Default.Search,
                        contentDescription = "Search",
                        tint = Color.Gray
                    )
                },
                shape = RoundedCornerShape(32.dp), // Rounded corners
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                    unfocusedContainerColor = MaterialTheme.colorScheme.ageSelectedButton,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )

            Spacer(modifier = Modifier.height(8.dp)) // Space between search and list

            // List of Items
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A null filtered list falls back to an empty list, so the LazyColumn shows no
                // rows while the countries are loading or missing.
                items(
                  filteredItems?.chunked(2)?: emptyList()
                ) { rowItems ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Each row holds one or two countries, and each takes an equal share of
                        // the width.
                        rowItems.forEach { item ->
                            // Determine if the checkbox should be checked based on the selected country ids
                            val isChecked = filterState.selectedCountryIds.contains(item.id.toString())
                            // Unlike the first sheet, this one uses SelectionCheckboxItemNew and
                            // never writes to FilterViewModel. Selection state is left entirely to
                            // the caller through onItemSelected.
                            SelectionCheckboxItemNew(
                                text = item.name, // Display the name
                                checked = isChecked, // Read state from the filter state
                               onCheckedChange = { checked ->
                            onItemSelected(item, checked)
                       },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        }
    }


}
