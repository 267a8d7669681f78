/*
 * Drives phone-number registration. SignUpScreen collects the view model's register state, runs
 * two effects that react to a new reference number and a new error, and feeds the state and
 * callbacks into RegisterScreen. RegisterScreen holds no state; it draws the logo, prompt, phone
 * field, error text and two buttons from the RegisterUiState it is given and reports edits and
 * taps upward. Typing goes to onPhoneNumberChange and the send button goes to getOtp, whose
 * results come back through the same state.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.navigation.OtpNavigationEffect
import com.brinera.nobinoapp.navigation.RegisterErrorEffect
import com.brinera.nobinoapp.ui.theme.nobinoMedium
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

/**
 * The SignUp route: the phone number form; once the code is sent, on to the OTP screen.
 */
@Composable
fun SignUpScreen(profileViewModel: ProfileViewModel, navController: NavHostController) {
    // Kept as a State and passed whole to the effects, so they read the latest value when they
    // run.
    val registerState = profileViewModel.registerUiState.collectAsState()
    // Restarts whenever refNumber changes, including on the first composition.
    LaunchedEffect(registerState.value.refNumber) {
        OtpNavigationEffect(registerState, navController, profileViewModel).run()
    }
    // Same pattern keyed on error; the same error value twice in a row does not restart it.
    LaunchedEffect(registerState.value.error) {
        RegisterErrorEffect(registerState).run()
    }
    RegisterScreen(
        registerState.value,
        { profileViewModel.onPhoneNumberChange(it) },
        { },
        { profileViewModel.getOtp() }
    )
}

/**
 * The phone number form; the code is asked for by SMS, or by voice message with [onVoiceCode].
 */
@Composable
fun RegisterScreen(
    state: RegisterUiState,
    onPhoneNumberChange: (String) -> Unit,
    onVoiceCode: () -> Unit,
    onGetOtp: () -> Unit
) {
    Column(
        Modifier.fillMaxSize().padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(painterResource(R.drawable.nobino_logo_title_large), contentDescription = null)
        Text(stringResource(R.string.input_phone_please), style = MaterialTheme.typography.nobinoMedium)
        OutlinedTextField(
            value = state.phoneNumber,
            onValueChange = onPhoneNumberChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = SignUpScreenPieces.phonePlaceholder,
            leadingIcon = SignUpScreenPieces.phoneIcon,
            trailingIcon = SignUpScreenPieces.eyeIcon,
            isError = state.error != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        state.error?.let { Text(it, color = Color.Red) }
        // Invalid numbers disable the button, and so does a running request, so a second tap
        // cannot send another code request before the first returns.
        Button(onGetOtp, Modifier.fillMaxWidth(), enabled = state.isPhoneValid && !state.isLoading) {
            // The spinner replaces the label during loading, so the button keeps its place in the
            // column.
            if (state.isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("دریافت کد")
        }
        // This button has no enabled condition, so it stays tappable while loading or with an
        // invalid number.
        OutlinedButton(onVoiceCode, Modifier.fillMaxWidth(), content = SignUpScreenPieces.voiceCodeLabel)
    }
}
