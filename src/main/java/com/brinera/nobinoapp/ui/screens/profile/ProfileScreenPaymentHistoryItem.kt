/*
 * Builds the payment history menu row, which opens the PaymentHistory route and exists only while
 * profiles are enabled. ProfileScreen constructs it with the current UI state and nav controller
 * on each composition and calls its invoke inside a lazy item.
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
 * The state is a snapshot taken at construction; a fresh instance is built when ProfileScreen
 * recomposes with new state.
 */
internal class ProfileScreenPaymentHistoryItem(
    private val state: ProfileUiState,

    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // When the profile is disabled nothing is emitted, so the row is absent rather than greyed
        // out.
        if (state.isProfileEnabled) {
            ProfileItemWithIcon(
                stringResource(R.string.payment_history),
                painterResource(R.drawable.payment_history),
                {
                    // launchSingleTop keeps repeated taps from stacking duplicate payment history
                    // screens.
                    navController.navigate(Screen.PaymentHistory.route) {
                        launchSingleTop = true
                    }
                }
            )
        }
    }
}
