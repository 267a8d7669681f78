/*
 * Adapts FavoriteScreen to the signature of a composable navigation destination.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.favorit.FavoriteScreen

/**
 * Renders FavoriteScreen, handing it the NavHostController this instance was built with, on every
 * call.
 */
internal class FavoriteDestination(
    private val navController: NavHostController,
) {
    /**
     * The operator invoke lets the object be called as destination(scope, entry).
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FavoriteScreen(navController = navController)
    }

}
