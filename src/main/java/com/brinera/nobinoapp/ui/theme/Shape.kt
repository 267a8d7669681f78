/*
 * Provides a RoundedShape through composition, falling back to a new RoundedShape() when no
 * provider supplies one, and reads it as MaterialTheme.roundedShape.
 */
package com.brinera.nobinoapp.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

val LocalShape = compositionLocalOf { RoundedShape() }

val MaterialTheme.roundedShape: RoundedShape
    @Composable
    @ReadOnlyComposable
    get() = LocalShape.current
