/*
 * Builds the search row and its suggestion dropdown from caller-owned state. The query text comes
 * in as searchQuery and goes out through onSearchChange, so the field shows only what the caller
 * passes back. The filter button forwards to onBadgeClick and shows filterCount in a badge, using
 * the same rule as FilterIconWithBadge. Each loaded suggestion is drawn with SuggestionTextItem;
 * when tapped, it is passed to onSuggestionClick before the list is hidden.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * Adds the search bar and its suggestion list as two children of the caller's Column. The list
 * shows while expanded is true: typing sets it true for any non-empty query and false once the
 * field is cleared, and picking a suggestion or tapping the list sets it false.
 */
@Composable
fun ColumnScope.SearchBarWithBadge(
    suggestions: LazyPagingItems<MovieResult.DataMovie.Item>,
    color:Color,
    onSuggestionClick: (MovieResult.DataMovie.Item) -> Unit,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    onBadgeClick: () -> Unit,
    expanded: MutableState<Boolean>,
    filterCount: Int,
) {
    // Padding comes before background, so the black pill is drawn inside the 16dp/8dp inset. The
    // text field takes 70% of this row's width, and the filter button sits in the rest.
    Row(
        modifier= Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.Black, RoundedCornerShape(50.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ){

        // فیلد سرچ
        TextField(
            value = searchQuery,
            onValueChange = { newValue ->
                onSearchChange(newValue)
                expanded.value = newValue.isNotEmpty()
            },
            modifier = Modifier.fillMaxWidth(0.7f).background(Color.DarkGray, RoundedCornerShape(24.dp)),
            textStyle = TextStyle(color = color),
            placeholder = { Text("Search...",color=Color.Gray.copy(alpha = 0.5f)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null,tint=Color.Gray.copy(alpha = 0.5f)) },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // onBadgeClick is called with no arguments, and nothing else happens here, so the caller
        // decides what the tap opens.
        IconButton(
            onClick = onBadgeClick
        ) {
            // The badge appears only for a positive filterCount; zero shows the bare icon.
            BadgedBox(
                badge = {
                    if (filterCount > 0) {
                        // The count is shown unformatted and uncapped, so 15 filters show "15".
                        Badge { Text(filterCount.toString()) }
                    }
                }
            ) {
            // The icon is the BadgedBox content, so the badge anchors to it. "Cycle" is its
            // accessibility description, and the half-alpha gray matches the search icon.
            Icon(Icons.Filled.Tune,"Cycle", tint = Color.Gray.copy(alpha = 0.5f))
            }
        }
    }

    // لیست پیشنهادات
    if (expanded.value) LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .height(50.dp)
            .clickable { expanded.value = false }
    ) {
        // The list is fixed at 50dp tall and scrolls past that. Null placeholders for pages not
        // yet loaded render nothing.
        items(suggestions.itemCount) { index ->
            suggestions[index]?.let { item ->
                SuggestionTextItem(
                    item.name.toString(),
                    onClick = {
                        onSuggestionClick(item)
                        expanded.value = false
                    })
            }
        }
    }
}
