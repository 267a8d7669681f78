/*
 * Builds the OTP validation route's content. It reads the OTP state and timer, keeps the digits in
 * a MutableState, and passes remembered callbacks for editing, submitting, resending and going
 * back to OtpValidationScreen inside a padded Box. Editing a digit clears the invalid flag on
 * ProfileViewModel. Submitting sends the joined digits along with the route's mode and profile
 * fields.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

internal class OtpValidationRouteContent(
    private val userPhone: String,
    private val profileViewModel: ProfileViewModel,
    private val refNumber: String,
    private val mode: String,
    private val profileId: Int,
    private val name: String,
    private val username: String,
    private val avatarId: Int,
    private val selectedAge: String,
    private val navController: NavController,
    private val otpState: State<OtpValidationState>,
    private val timer: State<Long>,
    private val otpValues: MutableState<List<String>>,
    private val onResend: () -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(modifier = Modifier.padding(padding)) {
            // This is keyed only on profileViewModel; it reads otpValues.value when called, so it
            // always sees the current list.
            val onValueChange: (Int, String) -> Unit = remember(profileViewModel) {
                { index, value ->
                    profileViewModel.clearOtpInvalidFlag()
                    // The list is copied and a new one assigned, because changing it in place
                    // would leave the state reference unchanged and skip recomposition. An index
                    // outside the list throws IndexOutOfBoundsException.
                    val updated = otpValues.value.toMutableList()
                    updated[index] = value
                    otpValues.value = updated
                }
            }
            // otpValues is not a key, since the lambda reads its value only at submit time.
            val onSubmit: () -> Unit = remember(
                profileViewModel,
                refNumber,
                userPhone,
                mode,
                profileId,
                name,
                username,
                avatarId,
                selectedAge
            ) {
                {
                    profileViewModel.submitOtpAndProceed(
                        refNumber,
                        otpValues.value.joinToString(""),
                        userPhone,
                        mode,
                        profileId,
                        name,
                        username,
                        avatarId,
                        selectedAge
                    )
                }
            }
            // Going back just pops this route off the back stack.
            val onBack: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            // The timer is scaled by 1000, e.g. 30 becomes 30000.
            OtpValidationScreen(
                otpState.value.isOtpInvalid,
                timer.value * 1000L,
                userPhone,
                otpValues.value,
                otpState.value.isLoading,
                onValueChange,
                onSubmit,
                onResend,
                onBack
            )
        }
    }
}
