/*
 * Renders one lazy-list row: it takes the year at index, marks it selected if it equals either
 * range end, and passes YearItem a callback already bound to that year.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class YearItemContent(
    private val items:List<Int>,
    private val selectedFromYear: Int?,
    private val selectedToYear: Int?,
    private val listState:LazyListState,
    private val onYearSelected: (Int, Boolean) -> Unit){
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int){

        val year = items[index]

        // Only the two range ends match, not the years between them; a null end matches nothing.
        val isSelected = (year == selectedFromYear || year == selectedToYear)

        // Rebuilt only when the callback or the year changes.
        val onYearSelected = remember(onYearSelected, year) {
            { selected:Boolean ->
                onYearSelected(year,selected)
            }
        }

        YearItem(
            year = year,
            selected = isSelected,
            index = index,
            listState =listState,
            onYearSelected = onYearSelected
        )
    }
}
