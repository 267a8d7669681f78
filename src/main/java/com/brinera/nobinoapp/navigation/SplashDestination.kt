/*
 * Adapts SplashScreen to the navigation host's destination signature. The animation scope and the
 * back stack entry are accepted but not read, so the splash screen receives only the stored
 * controller.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.splash.SplashScreen

/**
 * Renders SplashScreen for a nav destination; the NavHostController is fixed at construction and
 * passed to every render.
 */
internal class SplashDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Every render passes the same controller instance, so navigation started from the splash
        // screen acts on the app's host.
        SplashScreen(
            navController = navController,
        )
    }

}
