/*
 * Adapts HomeScreen to a composable destination and supplies both the NavHostController and a
 * DataStoreViewModel. The view model is whatever instance the constructor receives; none is
 * created per entry.
 */
package com.brinera.nobinoapp.navigation

import android.util.Log

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.home.HomeScreen
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel

/**
 * Both values are fixed at construction, so the same DataStoreViewModel reaches HomeScreen on
 * every composition.
 */
internal class HomeDestination(
    private val navController: NavHostController,
    private val sharedDataStoreViewModel: DataStoreViewModel,
) {
    /**
     * Called with the scope and back stack entry a destination supplies; renders HomeScreen with
     * the constructor-held view model.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Composable bodies rerun on recomposition, so this logs on each recomposition, not once
        // per navigation.
        Log.d("navhost", "Home Screen")
        // The arguments are positional: navController first, then the view model.
        HomeScreen(navController, sharedDataStoreViewModel)
    }

}
