/*
 * Builds the per-index content of a lazy list whose elements are lists of country names, showing
 * each index as one full-width row with a checkbox cell per name and reporting toggles through
 * onCountrySelected.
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

/**
 * Country selector row: one checkbox per country in the row
 */
@Composable
private fun CountrySelectionItem(
    items: List<*>,
    selectedCountries: Set<String>,
    onCountrySelected: (String, Boolean) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val rowItems = items[index] as List<String>
        
        // Each row holds a group of country options
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One equally weighted checkbox per country
            for (country in rowItems) {
                val isSelected = country in selectedCountries
                // Keyed on the callback and the name, so recompositions reuse the lambda; its
                // Boolean parameter is the new value passed in, not the isSelected read above.
                val onCountryToggle = remember(onCountrySelected, country) {
                    { isSelected: Boolean -> onCountrySelected(country, isSelected) }
                }
                
                // Equal weights split the row width evenly, so a row of three names gives each
                // cell a third.
                SelectionCheckboxItem(
                    country,
                    isSelected,
                    onCountryToggle,
                    Modifier.weight(1f)
                )
            }
        }
    }
}
