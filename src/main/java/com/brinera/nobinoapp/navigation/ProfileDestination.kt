/*
 * Draws the profile screen for its route, logging each composition under the "navhost" tag, and
 * ignores the animation scope and back-stack entry.
 */
package com.brinera.nobinoapp.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.ProfileScreen
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

private class ProfileDestination(
    private val navController: NavHostController,
    private val sharedProfileViewModel: ProfileViewModel,
    private val sharedDataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        Log.d("navhost", "Profile Screen")
        // The view models come from the constructor rather than being created here, so any caller
        // that passes the same instances to other destinations shares their state with this
        // screen.
        ProfileScreen(navController, sharedProfileViewModel,sharedDataStoreViewModel)
    }
}
