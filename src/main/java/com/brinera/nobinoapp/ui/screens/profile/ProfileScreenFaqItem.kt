/*
 * Builds the FAQ menu row, which pushes the FAQ route; ProfileScreen creates it with the nav
 * controller and calls its invoke inside a lazy item.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.navigation.Screen

/**
 * Holds only the controller, so unlike the other row classes it takes no UI state.
 */
internal class ProfileScreenFaqItem(
    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Always shown, whatever the login or profile state.
        ProfileItemWithIcon(
            stringResource(R.string.faq),
            painterResource(R.drawable.faq),
            {
                // launchSingleTop keeps repeated taps from stacking duplicate FAQ screens.
                navController.navigate(Screen.FAQ.route) {
                    launchSingleTop = true
                }
            }
        )
    }
}
