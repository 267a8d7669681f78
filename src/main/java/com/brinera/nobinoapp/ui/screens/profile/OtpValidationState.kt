/*
 * Immutable UI state for OTP validation; the defaults mean idle, no error, no pending navigation,
 * code not invalid.
 */
package com.brinera.nobinoapp.ui.screens.profile

import com.brinera.nobinoapp.navigation.Screen

data class OtpValidationState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val navigateToScreen: Screen? = null,
    val isOtpInvalid: Boolean = false
)
