/*
 * Holds registration form state; the defaults describe an empty, invalid, idle phone entry with no
 * error.
 */
package com.brinera.nobinoapp.ui.screens.profile

data class RegisterUiState(
    val phoneNumber: String = "",
    val isPhoneValid: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val refNumber: String? = null

)
