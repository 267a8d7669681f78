/*
 * Adapts LoginScreen to the navigation host's destination signature. Each call ignores the
 * animation scope and the back stack entry, so every visit to this route renders the same login
 * screen with the stored controller.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.login.LoginScreen

/**
 * Renders LoginScreen for a nav destination; the NavHostController is fixed at construction and
 * reused on each call.
 */
internal class LoginDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // No route arguments are read, so nothing from the back stack entry can change what
        // LoginScreen shows.
        LoginScreen(
            navController = navController,
        )
    }

}
