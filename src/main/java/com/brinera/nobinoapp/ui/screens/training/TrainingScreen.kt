/*
 * Renders InfoPage with a fixed title and page address and hands it the nav controller; all
 * behaviour lives in InfoPage.
 */
package com.brinera.nobinoapp.ui.screens.training

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.InfoPage

/** The Training route: how to use the app, on the site. */
@Composable
fun TrainingScreen(navController: NavHostController) {
    InfoPage(navController, "آموزش", "https://app.example/training")
}
