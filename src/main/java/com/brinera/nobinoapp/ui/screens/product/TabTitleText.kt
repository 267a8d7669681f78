/*
 * Renders one tab label in the nobinoMedium style, red when its index matches the selected tab and
 * white otherwise. For example, with selectedTabIndex 1, the label at index 1 is red and the label
 * at index 0 is white.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.brinera.nobinoapp.ui.theme.nobinoMedium

class TabTitleText(
    private val selectedTabIndex: Int,
    private val index: Int,
    private val title: String
) {

    @Composable
    fun Content() {
        Text(
            text = title,
            color =
            if (selectedTabIndex == index) Color.Red
            else Color.White,
            style = MaterialTheme.typography.nobinoMedium,
        )
    }
}
