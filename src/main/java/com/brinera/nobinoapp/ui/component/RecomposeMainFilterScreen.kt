package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.ui.screens.search.FilterType
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

// Draws MainFilterScreen again with the same arguments, in its parameter order.
@Composable
fun RecomposeMainFilterScreen(
    searchViewModel: SearchViewModel,
    filterViewModel: FilterViewModel,
    onFilterChange: (FilterType) -> Unit,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    width: Float,
    height: Float,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = MainFilterScreen(
    searchViewModel,
    filterViewModel,
    onFilterChange,
    isVisible,
    onDismiss,
    width,
    height,
    modifier,
    content
)
