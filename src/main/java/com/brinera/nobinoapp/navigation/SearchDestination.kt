/*
 * Draws the search screen for its route, giving it only the navigation controller; the animation
 * scope and back-stack entry passed to invoke go unused.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.search.SearchScreen

private class SearchDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        SearchScreen(navController)
    }
}
