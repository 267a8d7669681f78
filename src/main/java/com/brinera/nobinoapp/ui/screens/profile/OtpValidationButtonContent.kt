/*
 * Shows a red clickable text inside a row, and tapping it opens the sign-up route through the held
 * navigation controller.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.brinera.nobinoapp.navigation.Screen

internal class OtpValidationButtonContent(
    private val navController: NavController
) {
    @Composable
    fun RowScope.invoke() {
        Text(
            "ویرایش شماره همراه",
            modifier = Modifier.clickable {
                // Navigating with default options pushes sign-up on top of the current screen,
                // which stays on the back stack.
                navController.navigate(Screen.SignUp.route)
            },
            color = Color.Red
        )
    }
}
