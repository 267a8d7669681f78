/*
 * Turns the Contact Us screen into a callable that matches a composable destination's signature
 * and logs each time it composes.
 */
package com.brinera.nobinoapp.navigation

import android.util.Log

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.screens.profile.ContactUs

/**
 * Holds the NavHostController, which ContactUs navigates with.
 */
internal class ContactUsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Sits inside the composable body, so it logs on every recomposition, not only on first
        // entry.
        Log.d("navhost", "Contact Us Scrren")
        // Receives the NavHostController this instance was built with.
        ContactUs(
            navController = navController,
        )
    }
}
