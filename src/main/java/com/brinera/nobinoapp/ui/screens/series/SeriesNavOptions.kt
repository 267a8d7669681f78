/*
 * Pops the back stack down to the series route, keeping that route, and reuses any identical
 * destination already on top.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.navigation.NavOptionsBuilder
import com.brinera.nobinoapp.navigation.Screen

internal val SeriesNavOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(route = Screen.Series.route)
    launchSingleTop = true
}
