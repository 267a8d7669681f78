/*
 * Adapts the profile editing page to the call shape of a composable navigation destination.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.profile.EditUserInfoPage

/**
 * Renders EditUserInfoPage, passing the NavHostController that was fixed when this instance was
 * constructed.
 */
internal class EditProfileDestination(
    private val navController: NavHostController,
) {

    /**
     * Called like a function through the operator, inside composition.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        EditUserInfoPage(navController)
    }
}
