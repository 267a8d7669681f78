/*
 * Exposes NewMemberPage as a callable navigation destination that passes along its stored
 * controller.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.NewMemberPage

/**
 * Composable destination for the New Member creation page.
 */
class NewMemberDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // The back stack entry goes unread; only the controller reaches the page.
        NewMemberPage(navController)
    }
}
