/*
 * Bundles four Compose Color values into one immutable value-compared data class.
 */
package com.brinera.nobinoapp.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color
)
