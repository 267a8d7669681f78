package com.brinera.nobinoapp.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The app's rounded corner sizes, read through MaterialTheme.roundedShape.
 */
data class RoundedShape(
    val medium: RoundedCornerShape = RoundedCornerShape(8.dp),
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val exlarge: RoundedCornerShape = RoundedCornerShape(24.dp),
)
