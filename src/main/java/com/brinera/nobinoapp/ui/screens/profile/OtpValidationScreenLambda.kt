package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.runtime.Composable

/**
 * Draws the stateless OTP screen again with the same inputs, as its restart lambda did.
 */
@Composable
fun OtpValidationScreenLambda(
    isOtpInvalid: Boolean,
    timer: Long,
    userPhone: String,
    otpValues: List<String>,
    isLoading: Boolean,
    onValueChange: (Int, String) -> Unit,
    onSubmit: () -> Unit,
    onResend: () -> Unit,
    onBack: () -> Unit
) {
    OtpValidationScreen(
        isOtpInvalid,
        timer,
        userPhone,
        otpValues,
        isLoading,
        onValueChange,
        onSubmit,
        onResend,
        onBack
    )
}
