/*
 * Defines the app's dark Material colour scheme and a few extra named colours attached to
 * ColorScheme. The extension colours are constants: their getters ignore the scheme they are read
 * from and build the same Color on every read.
 */
package com.brinera.nobinoapp.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

val primaryDark = Color(0xFF121212)

internal val NobinoColorScheme = darkColorScheme(
    primary = Color(0xFFFFC107),
    onPrimary = Color(0xFF000000),
    background = Color(0xFF000000),
    onBackground = Color(0xFFFFFFFF),
    surface = Color(0xFF1E1E1E),
    onSurface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFF2C2C2C),
    onSurfaceVariant = Color(0xFFBDBDBD),
    error = Color(0xFFE53935),
)

// The age button that is chosen.
val ColorScheme.ageSelectedButton: Color get() = Color(0xFFFFC107)

// The background of a table cell (payment history).
val ColorScheme.tablecell: Color get() = Color(0xFF2C2C2C)

/**
 * Same value as onSurface in NobinoColorScheme.
 */
val ColorScheme.iconColor: Color get() = Color(0xFFFFFFFF)

// The background of the kids pages.
val ColorScheme.kidsPageColor: Color get() = Color(0xFF1A237E)
