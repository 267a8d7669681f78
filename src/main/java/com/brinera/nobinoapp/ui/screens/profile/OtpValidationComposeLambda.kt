package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.LoginViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

/**
 * All captured values are vals fixed at construction, so a changed OTP list, status or loading
 * flag needs a new instance to take effect.
 */
class OtpValidationComposeLambda(
    private val otpValues: List<String>,
    private val otpLength: Int,
    private val focusIndex: Int,
    private val otpFields: List<String>,
    private val isOtpInvalid: Boolean,
    private val profileViewModel: ProfileViewModel,
    private val loginViewModel: LoginViewModel,
    private val userPhone: String,
    private val profileId: Int,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val isLoading: Boolean,
    private val status: ValidationStatus,
    private val refNumber: String,
    private val mode: String,
    private val avatarId: Int,
    private val selectedAge: Int
) : (Composer, Int) -> Unit {
    /**
     * The composer and int are appended after the captured values, in the order
     * otpValidationComposeLambda takes them; nothing is transformed here.
     */
    override fun invoke(composer: Composer, force: Int) {
        otpValidationComposeLambda(
            otpValues,
            otpLength,
            focusIndex,
            otpFields,
            isOtpInvalid,
            profileViewModel,
            loginViewModel,
            userPhone,
            profileId,
            navController,
            dataStoreViewModel,
            isLoading,
            status,
            refNumber,
            mode,
            avatarId,
            selectedAge,
            composer,
            force
        )
    }
}
