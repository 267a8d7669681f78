/*
 * Mirrors stored user values into Compose state. init starts one collector per key in
 * viewModelScope, and each emission is written to its observable property. The save and logout
 * methods only launch writes to the repository; the properties change later, when the collectors
 * see the new stored values. Screens therefore read the properties and write through the methods.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The signed-in user's stored values for the screens, kept in step with the DataStore under the
 * keys AuthInterceptor reads.
 */
@HiltViewModel
class DataStoreViewModel @Inject constructor(
    private val repository: DataStoreRepository,
) : ViewModel() {

    /**
     * Each property holds null, false or 0 until its collector's first emission.
     */
    var userToken by mutableStateOf<String?>(null)
        private set
    var userLoginStatus by mutableStateOf(false)
        private set
    var userCurrentProfileId by mutableStateOf(0)
        private set
    var userPhoneNumber by mutableStateOf<String?>(null)
        private set
    var userId by mutableStateOf<String?>(null)
        private set
    var userFirstName by mutableStateOf<String?>(null)
        private set
    var userLastName by mutableStateOf<String?>(null)
        private set

    // The active profile's age group, e.g. "AGE_3_TO_10".
    val userProfileAgedFlow: StateFlow<String> = repository.getStringFlow(USER_PROFILE_AGE_KEY)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Seven collectors run independently for the life of the view model, so the properties may
     * fill in in any order.
     */
    init {
        viewModelScope.launch { repository.getStringFlow(USER_TOKEN_KEY).collect { userToken = it } }
        viewModelScope.launch { repository.getBooleanFlow(USER_LOGIN_STATUS_KEY).collect { userLoginStatus = it } }
        viewModelScope.launch { repository.getIntFlow(USER_PROFILE_ID_KEY).collect { userCurrentProfileId = it } }
        viewModelScope.launch { repository.getStringFlow(USER_PHONE_KEY).collect { userPhoneNumber = it } }
        viewModelScope.launch { repository.getStringFlow(USER_ID_KEY).collect { userId = it } }
        viewModelScope.launch { repository.getStringFlow(USER_FIRST_NAME_KEY).collect { userFirstName = it } }
        viewModelScope.launch { repository.getStringFlow(USER_LAST_NAME_KEY).collect { userLastName = it } }
    }

    /**
     * Reading userToken right after this call may still give the old value until the DataStore
     * emits the new one.
     */
    fun saveUserToken(token: String) = saveUserTokenFlow(token)

    fun saveUserTokenFlow(token: String) {
        viewModelScope.launch { repository.putString(USER_TOKEN_KEY, token) }
    }

    fun saveUserLoginStatus(isLogin: Boolean) = saveUserLoginStatusFlow(isLogin)

    fun saveUserLoginStatusFlow(isLogin: Boolean) {
        viewModelScope.launch { repository.putBoolean(USER_LOGIN_STATUS_KEY, isLogin) }
    }

    fun saveUserProfileIdFlow(profileId: Int) {
        viewModelScope.launch { repository.putInt(USER_PROFILE_ID_KEY, profileId) }
    }

    /**
     * Forgets everything stored for the user: the token, the login status and the profile.
     */
    fun logout() {
        // Like the saves, this only launches the clear; the properties follow when the collectors
        // emit.
        viewModelScope.launch { repository.clearData() }
    }

    /**
     * These strings name the stored entries, so renaming one leaves values saved under the old
     * name unread.
     */
    companion object {
        const val USER_TOKEN_KEY = "FLOW_USER_TOKEN_KEY"
        const val USER_LOGIN_STATUS_KEY = "FLOW_USER_LOGIN_STATUS_KEY"
        const val USER_PROFILE_ID_KEY = "FLOW_USER_PROFILE_ID_KEY"
        const val USER_PHONE_KEY = "FLOW_USER_PHONE_KEY"
        const val USER_ID_KEY = "FLOW_USER_ID_KEY"
        const val USER_FIRST_NAME_KEY = "FLOW_USER_FIRST_NAME_KEY"
        const val USER_LAST_NAME_KEY = "FLOW_USER_LAST_NAME_KEY"
        const val USER_PROFILE_AGE_KEY = "FLOW_USER_PROFILE_AGE_KEY"
    }
}
