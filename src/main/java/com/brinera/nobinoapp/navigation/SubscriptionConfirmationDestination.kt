/*
 * Shows the subscription confirmation page for the route's string "id" argument, passing it on
 * with the navigation controller.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.SubscriptionConfirmationPage

internal class SubscriptionConfirmationDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val id = entry.arguments?.getString("id")
        // When the arguments bundle or the key is absent, id is null and toString() turns it into
        // the text "null".
        SubscriptionConfirmationPage(navController, id = id.toString())
    }
}
