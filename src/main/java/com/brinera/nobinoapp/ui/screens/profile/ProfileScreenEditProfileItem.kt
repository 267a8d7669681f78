/*
 * Builds the first menu row of the profile page; its label and destination depend on two values
 * captured when ProfileScreen composes. ProfileScreen constructs the class with the current UI
 * state and login status and calls its invoke inside a lazy item.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.navigation.Screen

internal class ProfileScreenEditProfileItem(
    private val state: ProfileUiState,

    private val isUserLoggedIn: Boolean,
    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The label follows isProfileEnabled but the destination follows isUserLoggedIn; the two
        // flags are checked separately.
        ProfileItemWithIcon(
            if (state.isProfileEnabled)
                stringResource(R.string.edit_profile)
            else
                "ورود/ثبت نام",
            painterResource(R.drawable.edit_profile),
            {
                // For example, with profiles disabled but the user logged in, the row shows the
                // sign-in label yet opens EditProfile. With profiles enabled but the user logged
                // out, it shows the edit label yet opens SignUp.
                if (isUserLoggedIn) {
                    navController.navigate(Screen.EditProfile.route) {
                        // launchSingleTop reuses the edit screen when it is already on top instead
                        // of pushing another copy.
                        launchSingleTop = true
                    }
                } else {
                    navController.navigate(Screen.SignUp.route)
                }
            }
        )
    }
}
