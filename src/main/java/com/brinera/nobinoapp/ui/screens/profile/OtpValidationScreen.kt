/*
 * Runs a one-time-code step whose flow is chosen by the mode route argument. The route-level
 * OtpValidationScreen reads its arguments once, starts the view model's timer and follows
 * ProfileViewModel's navigation target. It hands everything, plus a resend callback, to
 * OtpValidationRouteContent. The second overload is the stateless form: digits, timer and flags
 * come in as values, and edits, submit, resend and back go out through callbacks.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.util.DigitHelper
import com.brinera.nobinoapp.viewmodel.LoginViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * Sets how many single-digit fields the form shows and the size of the initial otpValues list.
 */
private const val OTP_LENGTH = 6

enum class ValidationStatus { Default, Error, Success }

/**
 * The OtpValidation/{mode}/{refNumber} route: reads the route's arguments, asks for the code the
 * step needs and goes on to the screen the view model names once the code is taken.
 */
@Composable
fun OtpValidationScreen(
    navController: NavHostController,
    profileViewModel: ProfileViewModel,
    loginViewModel: LoginViewModel
) {
    // Arguments are read once, from the current back-stack entry at first composition, and reused
    // afterwards.
    val args = remember { navController.currentBackStackEntry?.arguments }
    val mode = args?.getString("mode").orEmpty()
    val userPhone = args?.getString("userPhone").orEmpty()
    // The fallback 1 applies only when there are no arguments at all, because Bundle.getInt
    // returns 0 for a missing key.
    val profileId = args?.getInt("profileId") ?: 1
    val avatarId = args?.getInt("avatarId") ?: 1
    // Saveable, so a code reference replaced by a resend survives configuration changes.
    var refNumber by rememberSaveable { mutableStateOf(args?.getString("refNumber").orEmpty()) }
    val otpState = profileViewModel.otpState.collectAsState()
    val timer = profileViewModel.otpTimer.collectAsState()
    // Starts as six empty strings, one per digit field.
    val otpValues = remember { mutableStateOf(List(OTP_LENGTH) { "" }) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) { profileViewModel.startOtpTimer() }
    // Reruns whenever the target changes and does nothing for null. popUpTo with inclusive drops
    // an earlier copy of the target route from the back stack. The view model hears of completion
    // only after navigate returns.
    LaunchedEffect(otpState.value.navigateToScreen) {
        otpState.value.navigateToScreen?.let { screen ->
            navController.navigate(screen.route) { popUpTo(screen.route) { inclusive = true } }
            profileViewModel.onOtpNavigationComplete()
        }
    }
    // The top-bar back button appears only in LOGIN mode.
    Scaffold(topBar = {
        if (mode == ProfileViewModel.LOGIN) Row(Modifier.padding(16.dp)) {
            with(OtpValidationButtonContent(navController)) { invoke() }
        }
    }) { padding ->
        val content = OtpValidationRouteContent(
            userPhone, profileViewModel, refNumber, mode, profileId, args?.getString("name").orEmpty(),
            args?.getString("username").orEmpty(), avatarId, args?.getString("selectedAge").orEmpty(),
            navController, otpState, timer, otpValues
        ) {
            // Resend runs in the composition's coroutine scope. A non-null result replaces
            // refNumber, while null keeps the current one.
            scope.launch {
                profileViewModel.resendOtp(mode, userPhone, profileId, args?.getString("selectedAge").orEmpty())
                    ?.let { refNumber = it }
            }
        }
        content(padding)
    }
}

/**
 * The code form: one field per digit, the confirm button, and a count-down until a new code may
 * be asked for.
 */
@Composable
fun OtpValidationScreen(
    isOtpInvalid: Boolean,
    timerMs: Long,
    userPhone: String,
    otpValues: List<String>,
    isLoading: Boolean,
    onValueChange: (Int, String) -> Unit,
    onSubmit: () -> Unit,
    onResend: () -> Unit,
    onBack: () -> Unit
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(onBack, Modifier.align(Alignment.Start)) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        Text("کد ارسال شده به ${DigitHelper.digitByLocate(userPhone)} را وارد کنید")
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Only the last typed character is kept: a field holding 3 that receives 37 reports 7,
            // and clearing it reports an empty string. The last field shows Done and the others
            // Next, and Done also submits.
            otpValues.forEachIndexed { index, value ->
                OutlinedTextField(
                    value = value,
                    onValueChange = { onValueChange(index, it.takeLast(1)) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    isError = isOtpInvalid,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = if (index == otpValues.lastIndex) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onDone = { onSubmit() })
                )
            }
        }
        if (isOtpInvalid) Text("کد وارد شده درست نیست", color = Color.Red)
        // Submit is disabled while loading, and a spinner appears below it.
        Button(onSubmit, enabled = !isLoading, content = OtpValidationButtonLabels.confirmCodeLabel)
        if (isLoading) CircularProgressIndicator()
        if (timerMs > 0) {
            // Minutes are whole minutes of timerMs and seconds its remainder, so 125000 ms shows
            // 02:05. Minutes are not wrapped at 60.
            Text(DigitHelper.digitByLocate("%02d:%02d".format(timerMs / 60000, timerMs / 1000 % 60)))
        } else {
            // The resend button replaces the count-down only once the timer reaches zero or below.
            Button(onResend, content = OtpValidationButtonLabels.smsCodeLabel)
        }
    }
}
