/*
 * Pairs a name and route with two Painter icons, one per selection state.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.ui.graphics.painter.Painter

data class TopAppItem(
    val name: String,
    val route: String,
    val selectedIcon: Painter,
    val deSelectedIcon: Painter,
)
