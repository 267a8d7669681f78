/*
 * Lets the terms route show the home screen. invoke ignores its scope and its back stack entry,
 * then hands HomeScreen the stored controller and the shared DataStoreViewModel.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.home.HomeScreen
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel

/**
 * Renders HomeScreen like HomeDestination and LogoutRouteHomeDestination, but without logging.
 */
internal class TermsRouteHomeDestination(
    private val navController: NavHostController,
    private val sharedDataStoreViewModel: DataStoreViewModel,
) {
    /**
     * No arguments of the terms route are read, so HomeScreen renders as it would from any other
     * route.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The view model comes from the constructor, so each call passes the same instance.
        HomeScreen(navController, sharedDataStoreViewModel)
    }
}
