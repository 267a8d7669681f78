/*
 * Builds the buy-subscription menu row, which opens the BuySubscription route and exists only
 * while profiles are enabled. ProfileScreen constructs it from the current state and controller on
 * each composition and calls its invoke inside a lazy item.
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
 * isProfileEnabled is read from the state captured at construction and is not observed, so only a
 * new instance reflects a change.
 */
internal class ProfileScreenSubscriptionItem(
    private val state: ProfileUiState,

    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // When the profile is disabled nothing is emitted, so the row is absent rather than greyed
        // out.
        if (state.isProfileEnabled) {
            ProfileItemWithIcon(
                stringResource(R.string.buy_subscription),
                painterResource(R.drawable.buy_subscription),
                {
                    // launchSingleTop keeps repeated taps from stacking duplicate subscription
                    // screens.
                    navController.navigate(Screen.BuySubscription.route) {
                        launchSingleTop = true
                    }
                }
            )
        }
    }
}
