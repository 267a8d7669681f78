/*
 * Shows one filter type as a full-width list row with its name and a leading icon. The icon is
 * tinted with the theme's primary colour and has no content description, so only the name is read
 * out. A click on any part of the row passes that row's type back through onClick.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.brinera.nobinoapp.ui.screens.search.FilterType

/**
 * One row of the filter-type list; a tap hands its type to onClick.
 */
@Composable
fun FilterListItem(filterType: FilterType, icon: ImageVector, onClick: (FilterType) -> Unit) {
    ListItem(
        headlineContent = { Text(filterType.displayName) },
        leadingContent = { Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(filterType) }
    )
}
