/*
 * Adapts SubscriptionSelectionPage to the scope-and-back-stack-entry call shape of a composable
 * navigation destination.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.profile.SubscriptionSelectionPage

/**
 * Renders SubscriptionSelectionPage with the NavHostController supplied at construction, on every
 * call.
 */
internal class BuySubscriptionDestination(
    private val navController: NavHostController,
) {
    /**
     * Marked operator, so the instance itself can be called as destination(scope, entry) during
     * composition.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SubscriptionSelectionPage(navController)
    }
}
