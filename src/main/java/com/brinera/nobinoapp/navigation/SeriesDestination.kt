/*
 * Adapts SeriesScreen to the navigation host's destination signature. Each call ignores the
 * animation scope and the back stack entry, so the series screen always gets only the controller
 * given at construction.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.series.SeriesScreen

/**
 * Renders SeriesScreen for a nav destination; the NavHostController is fixed at construction and
 * reused on each call.
 */
internal class SeriesDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // No route arguments are read, so the screen is the same however the route was reached.
        SeriesScreen(
            navController = navController,
        )
    }

}
