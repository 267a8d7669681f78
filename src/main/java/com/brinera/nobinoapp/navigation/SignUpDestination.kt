/*
 * Hosts the registration screen and moves the user to OTP validation once a reference number
 * appears in the shared profile view model's register state. invoke collects registerUiState, logs
 * some of its fields, and wires the screen's phone-change and submit callbacks to the view model,
 * whose getOtp request leads to refNumber being set.
 */
package com.brinera.nobinoapp.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import com.brinera.nobinoapp.ui.screens.profile.RegisterScreen

private class SignUpDestination(
    private val sharedProfileViewModel: ProfileViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // collectAsState recomposes this destination on each new register state, and that is what
        // restarts the keyed effects below when their keys change.
        val state = sharedProfileViewModel.registerUiState.collectAsState()
        Log.d("navhost", "SignUp Screen.." + state.value.phoneNumber)
        Log.d("navhost", "SignUp Screen.." + state.value.isLoading)
        Log.d("navhost", "SignUp Screen.." + state.value.isPhoneValid)
        Log.d("navhost", "SignUp Screen.." + state.value.phoneNumber)
        // Reruns whenever refNumber changes; once the code is sent it sends the user on to OTP.
        LaunchedEffect(key1 = state.value.refNumber) {
            if (state.value.refNumber != null) {
                // Popping first takes sign-up off the back stack, so going back from the OTP
                // screen does not land here again.
                navController.popBackStack()
                navController.navigateSingleTopTo(
                    Screen.OtpValidation.withArgs(ProfileViewModel.LOGIN, sharedProfileViewModel.getRefNumber()!!) +
                        "?userPhone=${sharedProfileViewModel.getRealPhoneNumber()}"
                )
                sharedProfileViewModel.resetRegisterState()
            }

        }
        LaunchedEffect(key1 = state.value.error) {
            // An empty string counts as no error; any other value is only logged, not shown.
            if (state.value.error != "") {
                Log.d("navhost", "SignUp Screen.." + state.value.error)
            }

        }


        RegisterScreen(
            state.value,
            { sharedProfileViewModel.onPhoneNumberChange(it) },
            { },
            {
                sharedProfileViewModel.getOtp()

            }
        )
    }
}
