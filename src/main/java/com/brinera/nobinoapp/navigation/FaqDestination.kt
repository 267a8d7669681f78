/*
 * Adapts FaqScreen to the call shape of a composable navigation destination.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.profile.FaqScreen

/**
 * Renders FaqScreen for a nav destination; the NavHostController is fixed when this instance is
 * built.
 */
internal class FaqDestination(
    private val navController: NavHostController,
) {
    /**
     * Runs in composition each time the destination's content is drawn.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FaqScreen(
            navController = navController
        )
    }
}
