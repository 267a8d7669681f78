/*
 * Wraps the Categories screen as a callable object with a composable destination's signature.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.categories.Categories

/**
 * Renders Categories for a nav destination; the screen gets the same NavHostController on every
 * call.
 */
internal class CategoriesDestination(
    private val navController: NavHostController,
) {

    /**
     * Invoked through operator syntax, as destination(scope, entry), during composition.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        Categories(
            navController = navController,
        )
    }

}
