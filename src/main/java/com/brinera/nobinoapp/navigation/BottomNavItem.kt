/*
 * Holds one bottom-navigation entry: a name, a route string and three icon painters.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.ui.graphics.painter.Painter

data class BottomNavItem(
    val name: String,
    val route: String,
    val selectedIcon: Painter,
    val deSelectedIcon: Painter,
    val navDotIcon: Painter,

)
