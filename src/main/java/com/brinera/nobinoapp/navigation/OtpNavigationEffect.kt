/*
 * Navigates to OTP validation once the register state holds a reference number, then calls
 * onOtpNavigationComplete on the shared profile view model.
 */
package com.brinera.nobinoapp.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.RegisterUiState
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

/** Handles navigation to OTP screen when the ref number becomes available. */
class OtpNavigationEffect(
    private val registerState: State<RegisterUiState>,
    private val navController: NavHostController,
    private val sharedProfileViewModel: ProfileViewModel
) {
    suspend fun run() {
        // A null refNumber does nothing; refNumber R7 and phone 555 append a slash, the LOGIN
        // value, /R7?userPhone=555, then the fixed profile fields.
        registerState.value.refNumber?.let { refNumber ->
            navController.navigate(
                Screen.OtpValidation.route +
                    "/${ProfileViewModel.LOGIN}/$refNumber" +
                    "?userPhone=${registerState.value.phoneNumber}" +
                    "&profileId=1&name=1&username=1&avatarId=1&selectedAge=1"
            )
            sharedProfileViewModel.onOtpNavigationComplete()
        }
    }
}
