/*
 * Lets the logout route show the home screen. invoke discards the animation scope and the back
 * stack entry, then calls HomeScreen with the controller and the DataStoreViewModel the caller
 * shared at construction. HomeScreen therefore sees whatever state that shared view model already
 * holds.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.home.HomeScreen
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel

/**
 * Renders HomeScreen without logging; the view model comes from the constructor.
 */
internal class LogoutRouteHomeDestination(
    private val navController: NavHostController,
    private val sharedDataStoreViewModel: DataStoreViewModel,
) {
    /**
     * backStackEntry is never read, so any arguments pushed with this route are ignored.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Every call passes this instance's stored controller and view model, never new ones.
        HomeScreen(navController, sharedDataStoreViewModel)
    }
}
