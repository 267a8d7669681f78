/*
 * Renders the OTP entry body from state held by the caller, and keeps only a remembered colour for
 * the phone text. When status changes, an effect runs OtpValidationTextColorLambda into a shared
 * Ref and copies the result into that state, which redraws the text. Both the last field's Done
 * action and the button call profileViewModel.submitOtpAndProceed. The keyboard path passes fixed
 * login arguments, while the button passes the caller's mode, profileId, avatarId and age.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.LoginViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import kotlin.jvm.internal.Ref

/**
 * The body of the older OTP screen: the phone number in the status colour, one field per digit
 * (Done on the last one submits the code) and the confirm button.
 */
@Composable
fun OtpValidationComposeLambda(
    otpValues: List<String>,
    otpLength: Int,
    focusIndex: Int,
    otpFields: List<String>,
    isOtpInvalid: Boolean,
    profileViewModel: ProfileViewModel,
    loginViewModel: LoginViewModel,
    userPhone: String,
    profileId: Int,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel,
    isLoading: Boolean,
    status: ValidationStatus,
    refNumber: String,
    mode: String,
    avatarId: Int,
    selectedAge: Int
) {
    // Starts grey until the effect first runs; the packed ULong colour is stored as its Long bits
    // so it fits a Long state.
    val color = remember { mutableLongStateOf(Color.Gray.value.toLong()) }
    // Runs on entering composition and again whenever status changes.
    LaunchedEffect(status) {
        // The colour lambda returns Unit, so its result comes back through this Ref, which is read
        // after the call.
        val colorRef = Ref.LongRef()
        OtpValidationTextColorLambda(colorRef)(status)
        color.longValue = colorRef.element
    }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // toULong restores the packed bits; for example, Error stores Color.Red's bits and the
        // phone is drawn red.
        Text(userPhone, color = Color(color.longValue.toULong()))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // There is one field per entry of otpFields, and otpValues is read at the same index,
            // so it must be at least as long. Fields after focusIndex stay disabled, and every
            // field is disabled while loading.
            otpFields.forEachIndexed { index, _ ->
                OutlinedTextField(
                    value = otpValues[index],
                    onValueChange = {},
                    modifier = Modifier.width(48.dp),
                    enabled = !isLoading && index <= focusIndex,
                    isError = isOtpInvalid,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = if (index == otpLength - 1) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onAny = OtpValidationKeyboardActionLambda(index, otpLength, otpValues, profileViewModel, userPhone, dataStoreViewModel, refNumber)
                    )
                )
            }
        }
        // Digits are joined without separators. Name and username are sent empty, and the age is
        // sent as text, so 25 becomes "25".
        Button(
            onClick = {
                profileViewModel.submitOtpAndProceed(
                    refNumber, otpValues.joinToString(""), userPhone, mode, profileId, "", "", avatarId, selectedAge.toString()
                )
            },
            enabled = !isLoading,
            content = OtpValidationButtonLabels.plainConfirmCodeLabel
        )
    }
}
