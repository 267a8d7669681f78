/*
 * Provides a Spacing through composition, falling back to a new Spacing() when no provider
 * supplies one.
 */
package com.brinera.nobinoapp.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

val LocalSpacing = compositionLocalOf { Spacing() }

/**
 * Extends the androidx.compose.material MaterialTheme, and returns the nearest provided Spacing.
 */
val MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

/**
 * The app's spacing values, read through MaterialTheme.spacing.
 */
class Spacing
