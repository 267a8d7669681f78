/*
 * Renders a count as plain text within a row scope.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Any Int prints as-is, zero and negatives included.
 */
@Composable
internal fun RowScope.CountBadgedBoxText(filterCount: Int) = Text(filterCount.toString())
