/*
 * Emits one Tab per title and marks the one whose position equals selectedTabIndex. A tap only
 * reports its position through onTabSelected and does not change the selection itself.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable

class TabItems(
    private val tabTitles: List<String>,
    private val selectedTabIndex: Int,
    private val onTabSelected: (Int) -> Unit
) {

    @Composable
    fun Content() {
        tabTitles.forEachIndexed { index, title ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabSelected(index) },
                text = { TabTitleText(selectedTabIndex, index, title).Content() }
            )
        }
    }
}
