package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.runtime.MutableState

// The first picked year becomes the start year, later picks set the end year.
private class YearModalYearAction(private val year: String, private val startYear: MutableState<String?>,
        private val endYear: MutableState<String?>) : () -> Unit {
    public override operator fun invoke() {
        // While startYear is unset, any pick fills it. After that, every pick overwrites endYear.
        if(startYear.value == null) {
          startYear.value = year
        } else {
          endYear.value = year
        }
    }
}
