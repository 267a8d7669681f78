package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Badge with the number of active filters; hidden when there are none
@Composable
fun BoxScope.SearchBarBadgeContent(filterCount: Int) {
    // Zero or negative counts draw nothing, so no "0" badge ever appears.
    if (filterCount > 0) {
        Badge {
            Text(filterCount.toString())
        }
    }
}
