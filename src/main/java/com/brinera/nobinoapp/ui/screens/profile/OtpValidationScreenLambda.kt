package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.runtime.Composer

/**
 * Holds the screen arguments and the caller's changed value, so otpValidationScreenLambda can be
 * invoked again with identical inputs and a fresh Composer.
 */
class OtpValidationScreenLambda(
    private val isOtpInvalid: Boolean,
    private val timer: Long,
    private val userPhone: String,
    private val otpValues: List<String>,
    private val isLoading: Boolean,
    private val onValueChange: (Int, String) -> Unit,
    private val onSubmit: () -> Unit,
    private val onResend: () -> Unit,
    private val onBack: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        otpValidationScreenLambda(
            isOtpInvalid,
            timer,
            userPhone,
            otpValues,
            isLoading,
            onValueChange,
            onSubmit,
            onResend,
            onBack,
            changed,
            composer,
            force
        )
    }
}
