/*
 * Renders the actor screen for a back-stack entry, reading the integer "id" argument from that
 * entry and passing it on with the navigation controller.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.Actors.ActorScreen

internal class ActorDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val id = entry.arguments?.getInt("id")
        // Only a null arguments bundle skips the screen, because Bundle.getInt returns 0 for a
        // missing key.
        if (id != null) {
            ActorScreen(navController, id = id)
        }
    }
}
