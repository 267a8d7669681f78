/*
 * Shows a closable year-range picker. The header prints the current range, and the list below has
 * one clickable row per year. Each row's click handler is a YearModalYearAction that writes into
 * the two states remembered here, so a tap updates the header on the next recomposition.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.viewmodel.FilterViewModel

/**
 * The years 1990–2025 as a list; the first tap picks the start year, later taps the end year.
 */
@Composable
fun YearModal(viewModel: FilterViewModel, onClose: () -> Unit) {
    // Both start as null, so the header shows its placeholders until a year is picked. They are
    // remembered, so they survive recomposition but reset when the modal leaves composition.
    val startYear = remember { mutableStateOf<String?>(null) }
    val endYear = remember { mutableStateOf<String?>(null) }
    Column {
        Row {
            IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = null) }
            // Each side falls back to its placeholder on its own, so after one pick only the start
            // side shows a year.
            Text("${startYear.value ?: "از"} - ${endYear.value ?: "تا"}", Modifier.padding(12.dp))
        }
        LazyColumn {
            // The range is inclusive, giving 36 rows from 1990 to 2025. Each row's action is
            // remembered by year, so the same object is reused across recompositions.
            items((1990..2025).map { it.toString() }) { year ->
                Text(
                    text = year,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(year) { YearModalYearAction(year, startYear, endYear) })
                        .padding(12.dp)
                )
            }
        }
    }
}

// The first picked year becomes the start year, later picks set the end year.
private class YearModalYearAction(private val year: String, private val startYear: MutableState<String?>,
        private val endYear: MutableState<String?>) : () -> Unit {
    public override operator fun invoke() {
        // The start year is set only while it is still null. For example, taps on 2000, 2010 and
        // 2005 leave start as 2000 and end as 2005, because each later tap overwrites the end
        // year.
        if(startYear.value == null) {
          startYear.value = year
        } else {
          endYear.value = year
        }
    }
}
