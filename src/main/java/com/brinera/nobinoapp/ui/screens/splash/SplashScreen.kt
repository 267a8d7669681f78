/*
 * Shows the centred logo. An effect started on first composition waits 1.5 seconds, then navigates
 * to Home and removes the splash entry from the back stack.
 */
package com.brinera.nobinoapp.ui.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.navigation.Screen
import kotlinx.coroutines.delay

/** The start page: the logo for a moment, then Home, with no way back to the splash. */
@Composable
fun SplashScreen(navController: NavHostController) {
    LaunchedEffect(Unit) {
        delay(1500)
        navController.navigate(Screen.Home.route) {
            // Because inclusive also pops the Splash entry itself, going back from Home cannot
            // reach the splash, and its delay never runs again.
            popUpTo(Screen.Splash.route) { inclusive = true }
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.main_logo), contentDescription = null)
    }
}
