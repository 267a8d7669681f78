/*
 * Turns the IME action of one OTP field into a function object. Each instance holds that field's
 * index, the digit list and the login details, and hands them with the KeyboardActionScope to
 * otpKeyboardActionLambda.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

class OtpValidationKeyboardActionLambda(
    private val otpIndex: Int,
    private val otpLength: Int,
    private val otpValues: List<String>,
    private val profileViewModel: ProfileViewModel,
    private val userPhone: String,
    private val dataStoreViewModel: DataStoreViewModel,
    private val refNumber: String
) : (KeyboardActionScope) -> Unit {
    /**
     * otpValues is captured when the object is built, so a submit sends the digits the list held
     * at that moment.
     */
    override fun invoke(scope: KeyboardActionScope) {
        otpKeyboardActionLambda(
            otpIndex,
            otpLength,
            otpValues,
            profileViewModel,
            userPhone,
            dataStoreViewModel,
            refNumber,
            scope
        )
    }
}

// Done on the last digit signs in with the code typed so far; on the others the focus moves on.
private fun otpKeyboardActionLambda(
    otpIndex: Int,
    otpLength: Int,
    otpValues: List<String>,
    profileViewModel: ProfileViewModel,
    userPhone: String,
    dataStoreViewModel: DataStoreViewModel,
    refNumber: String,
    scope: KeyboardActionScope
) {
    // With otpLength 6, only index 5 submits, and indices 0 to 4 move focus forward.
    if (otpIndex == otpLength - 1) {
        // The call always uses login mode with fixed profile and avatar ids of 1 and empty name,
        // username and age. Joining ["1","2","","4"] gives "124", so empty fields shorten the
        // code.
        profileViewModel.submitOtpAndProceed(
            refNumber, otpValues.joinToString(""), userPhone, ProfileViewModel.LOGIN, 1, "", "", 1, ""
        )
    } else {
        scope.defaultKeyboardAction(ImeAction.Next)
    }
}
