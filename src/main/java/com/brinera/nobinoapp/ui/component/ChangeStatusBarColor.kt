/*
 * Makes the system status bar transparent with light icons through the Accompanist system UI
 * controller.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun ChangeStatusBarColor() {
    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful recomposition, so the colour is applied again each
    // time and replaces any status bar colour set in between.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = false
        )
    }

}
