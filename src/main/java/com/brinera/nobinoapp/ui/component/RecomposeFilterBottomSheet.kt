package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.viewmodel.FilterViewModel

// Draws FilterBottomSheet again with the same arguments.
@Composable
fun RecomposeFilterBottomSheet(
    onDismiss: () -> Unit,
    isVisible: Boolean,
    onClose: () -> Unit,
    width: Float,
    height: Float,
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
    isEnabled: Boolean,
    filterViewModel: FilterViewModel,
    content: @Composable ColumnScope.() -> Unit,
) = FilterBottomSheet(
    onDismiss,
    isVisible,
    onClose,
    width,
    height,
    modifier,
    onClick,
    text,
    isEnabled,
    filterViewModel,
    content
)
