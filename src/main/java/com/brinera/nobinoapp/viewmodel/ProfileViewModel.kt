package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileActivationRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.model.profile.UserInfo
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.screens.profile.OtpValidationState
import com.brinera.nobinoapp.ui.screens.profile.ProfileUiState
import com.brinera.nobinoapp.ui.screens.profile.RegisterUiState
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_LOGIN_STATUS_KEY
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_PHONE_KEY
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_PROFILE_ID_KEY
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_TOKEN_KEY
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun checkUserLogin() {
}

internal fun DataStoreRepository.getCurrentProfileId(): Flow<Int> = getIntFlow(USER_PROFILE_ID_KEY)

internal fun DataStoreRepository.getUserPhone(): Flow<String> = getStringFlow(USER_PHONE_KEY)

/**
 * The account: sign-up by phone and one-time code, the user's profile and its sub-profiles,
 * switching the active profile, and the payment history. NavGraph shares one instance between
 * SignUp, OtpValidation and Profile. Credentials go to the DataStore under the keys AuthInterceptor
 * reads.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val repository: ProfileRepository,
    internal val dataStore: DataStoreRepository,
) : ViewModel() {
    // A child of viewModelScope's job, so what runs under it ends with the view model.
    internal val job = SupervisorJob(viewModelScope.coroutineContext[Job])

    internal val _uiState = MutableStateFlow(ProfileUiState(0, emptyList(), false, false))
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    internal val _profileState = MutableStateFlow<NetworkResult<ProfileResponse>?>(null)
    internal val _requestId = MutableStateFlow<String?>(null)

    internal val _message = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val message: SharedFlow<String> = _message.asSharedFlow()

    internal val _paymentHistoryData = MutableStateFlow<PagingData<Payment>>(PagingData.empty())
    val paymentHistoryData: StateFlow<PagingData<Payment>> = _paymentHistoryData.asStateFlow()

    private val _userProfile = MutableStateFlow<NetworkResult<UserInfo>>(NetworkResult.Loading())
    val userProfile: StateFlow<NetworkResult<UserInfo>> = _userProfile.asStateFlow()

    private val _registerUiState = MutableStateFlow(RegisterUiState())
    val registerUiState: StateFlow<RegisterUiState> = _registerUiState.asStateFlow()

    private val _otpState = MutableStateFlow(OtpValidationState())
    val otpState: StateFlow<OtpValidationState> = _otpState.asStateFlow()

    // Seconds left before a new code may be asked for.
    private val _otpTimer = MutableStateFlow(0L)
    val otpTimer: StateFlow<Long> = _otpTimer.asStateFlow()
    private var timerJob: Job? = null

    val activeProfileId: Int get() = _uiState.value.activeProfileId

    // Reading it starts copying the stored profile id into uiState.
    val getCurrentProfileId get() = collectCurrentProfileId(this)

    init {
        // The profile menu is enabled while the user is logged in.
        viewModelScope.launch {
            dataStore.readIsProfileEnabledFlow(USER_LOGIN_STATUS_KEY).collect(ProfileUiStateCollector(this@ProfileViewModel))
        }
    }

    fun onPhoneNumberChange(phone: String) {
        _registerUiState.update { it.copy(phoneNumber = phone, isPhoneValid = latinDigits(phone).matches(PHONE), error = null) }
    }

    internal fun setInputPhoneState(phone: String) = onPhoneNumberChange(phone)

    fun getRealPhoneNumber(): String = latinDigits(registerUiState.value.phoneNumber)

    fun getRefNumber(): String? = registerUiState.value.refNumber

    fun resetRegisterState() {
        _registerUiState.value = RegisterUiState()
    }

    /** Asks the server to text a one-time code to the phone number; its ref number lands in registerUiState. */
    fun getOtp() {
        viewModelScope.launch {
            _registerUiState.update { it.copy(isLoading = true, error = null) }
            val result = repository.getOtp(getRealPhoneNumber())
            _registerUiState.update {
                it.copy(isLoading = false, refNumber = result.data?.refNumber, error = (result as? NetworkResult.Error)?.message)
            }
        }
    }

    fun onOtpNavigationComplete() {
        _registerUiState.update { it.copy(refNumber = null) }
        _otpState.update { it.copy(navigateToScreen = null) }
    }

    fun startOtpTimer(seconds: Long = OTP_SECONDS) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            for (left in seconds downTo 0) {
                _otpTimer.value = left
                delay(1000)
            }
        }
    }

    fun clearOtpInvalidFlag() = _otpState.update { it.copy(isOtpInvalid = false) }

    fun triggerError() = _otpState.update { it.copy(isLoading = false, isOtpInvalid = true) }

    /**
     * Sends the code the user typed for the step [mode] names: "SubProfile" creates the sub-profile,
     * "Activation" switches to [profileId], anything else ("login") signs in [userPhone]. On success
     * otpState names the screen to go on to; a refused code sets isOtpInvalid.
     */
    fun submitOtpAndProceed(
        refNumber: String, otp: String, userPhone: String, mode: String, profileId: Int,
        name: String, username: String, avatarId: Int, selectedAge: String,
    ) {
        viewModelScope.launch {
            _otpState.update { it.copy(isLoading = true, isOtpInvalid = false) }
            val done = when (mode) {
                SUB_PROFILE -> {
                    completeTwoStepProfileCreationFlow(this@ProfileViewModel, selectedAge, refNumber, otp, name, username, avatarId)
                        .collect(ProfileStateCollector(this@ProfileViewModel))
                    _profileState.value is NetworkResult.Success
                }
                ACTIVATION -> {
                    val result = repository.activeCurrentProfile(ProfileActivationRequest(1, profileId, refNumber, otp))
                    if (result is NetworkResult.Success) dataStore.putInt(USER_PROFILE_ID_KEY, profileId)
                    result is NetworkResult.Success
                }
                else -> login(latinDigits(userPhone), refNumber, otp)
            }
            if (!done) return@launch triggerError()
            getUserProfile()
            _otpState.update { it.copy(isLoading = false, navigateToScreen = if (mode == SUB_PROFILE || mode == ACTIVATION) Screen.Profile else Screen.Home) }
        }
    }

    /** Asks for a new code for the same step; returns the ref number it was sent under. */
    suspend fun resendOtp(mode: String, userPhone: String, profileId: Int, selectedAge: String): String? {
        val ref = when (mode) {
            SUB_PROFILE -> initiateProfileCreation(this, NewUserProfileRequest(0, selectedAge)).data?.requestId
            ACTIVATION -> repository.activeCurrentProfile(ProfileActivationRequest(0, profileId)).data?.requestId
            else -> repository.getOtp(latinDigits(userPhone)).data?.refNumber
        }
        if (ref != null) startOtpTimer()
        return ref
    }

    private suspend fun login(phone: String, refNumber: String, otp: String): Boolean {
        val token = repository.login(phone, refNumber, otp).data?.access_token
        if (token.isNullOrBlank()) return false
        dataStore.putString(USER_TOKEN_KEY, token)
        dataStore.putBoolean(USER_LOGIN_STATUS_KEY, true)
        dataStore.putString(USER_PHONE_KEY, phone)
        repository.getUserProfile("Bearer $token").data?.profileData?.activeProfile?.id
            ?.let { dataStore.putInt(USER_PROFILE_ID_KEY, it) }
        return true
    }

    fun fetchUserProfile(auth: String) {
        viewModelScope.launch { loadUserProfile(auth) }
    }

    /** Loads the account with the stored token; its profiles fill uiState. */
    suspend fun getUserProfile() = loadUserProfile("Bearer " + dataStore.getStringFlow(USER_TOKEN_KEY).first())

    private suspend fun loadUserProfile(auth: String) {
        val result = repository.getUserProfile(auth)
        _userProfile.value = result
        _uiState.update {
            it.copy(profileList = result.data?.profileData?.profiles.orEmpty(), enableAddNewProfile = result is NetworkResult.Success)
        }
    }

    /** Switches the active profile to [profileId]; [token] is not sent, the interceptor signs the request. */
    fun activeProfileFlow(token: String, profileId: Int): Flow<NetworkResult<ProfileResponse>> = flow {
        this.activeProfileFlow(profileId, this@ProfileViewModel)
    }

    companion object {
        const val SUB_PROFILE = "SubProfile"
        const val ACTIVATION = "Activation"
        const val LOGIN = "login"
        private const val OTP_SECONDS = 120L
        private val PHONE = Regex("09\\d{9}")

        // Phone numbers may be typed in Persian digits; the server takes ASCII ones.
        private fun latinDigits(text: String) = text.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString("")
    }
}
