/*
 * Keeps the avatar screen's state in one StateFlow that the UI observes, loads the avatar list as
 * soon as the view model is created, and sends a new-profile request once a stored token is found.
 * Most changes copy the current state and alter only a few fields, so values such as the chosen
 * avatarId carry across calls. A successful profile request leaves a requestId in the state.
 * onNavigationComplete clears that requestId and any error.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.ui.screens.profile.AvatarScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ProfileAvatarViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val dataStoreRepository: DataStoreRepository
): ViewModel() {
    /**
     * The state starts with an empty avatar list, so observers have a value before the first fetch
     * ends.
     */
    private val _uiState = MutableStateFlow(AvatarScreenState(avatars = emptyList()))
    val uiState: StateFlow<AvatarScreenState> = _uiState.asStateFlow()

    init {
        fetchAvatarList()
    }

    /**
     * The Job is returned so a caller can wait for or cancel this load. The init block starts the
     * first load at construction.
     */
    fun fetchAvatarList(): Job = viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        try {
            val avatarsResult = repository.getAvatars()

            when (avatarsResult) {
                is NetworkResult.Success -> {
                    // A Success with null data gives an empty list rather than an error.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            avatars = avatarsResult.data?.avatarData ?: emptyList(),
                        )
                    }
                }

                is NetworkResult.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = avatarsResult.message.toString()
                        )
                    }
                }
                is NetworkResult.Loading -> {
                    // A Loading result replaces the whole state, which drops any avatarId,
                    // errorMessage or requestId set earlier.
                    _uiState.value = AvatarScreenState(avatars = emptyList())
                }
            }
        } catch (e: Exception) {
            // If getAvatars throws, the exception is caught here and ends the loading as an error.
            e.printStackTrace()
            _uiState.update { it.copy(isLoading = false, errorMessage = e.message.toString()) }
        }
    }

    fun initiateSubProfileCreation(name: String, username: String, avatarId: Int = 1, age: String = "AGE_3_TO_10") {
        // Get the token from the DataStore
        viewModelScope.launch {
            // Only the first emitted value is read, in a coroutine, so the calling thread does not
            // wait for it; the token check below runs once it has come.
            val token = dataStoreRepository.getStringFlow("FLOW_USER_TOKEN_KEY").first()

            // A null or blank token sets only the error message and stops here. No request is
            // sent, and isLoading is left as it was.
            if (token.isNullOrBlank()) {
                _uiState.update { it.copy(errorMessage = "User not logged in.") }
                return@launch
            }

            // Create the sub-profile
            viewModelScope.launch {  _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                val subProfile = NewUserProfileRequest(
                    0,
                    age,
                )
                // Errors store the message and Success stores the requestId. A Loading result
                // changes nothing, so isLoading stays true.
                val subProfileResult = repository.makeNewProfile(subProfile)

                when(subProfileResult){
                    is NetworkResult.Error -> {
                        _uiState.update { it.copy(isLoading = false, errorMessage = subProfileResult.message) }
                        Timber.d(subProfileResult.data.toString())

                    }
                    is NetworkResult.Loading -> {

                    }
                    is NetworkResult.Success -> {
                        Timber.d(subProfileResult.data.toString())

                        // When data is null, requestId becomes null. The value stays in the state
                        // until onNavigationComplete clears it.
                        _uiState.update { it.copy(isLoading = false, requestId = subProfileResult.data?.requestId) }
                    }
                }

            }
        }
    }

    fun activeAvatarClicked(avatarId: Int) {
        // Only avatarId changes here. The id is not checked against the loaded avatars.
        _uiState.update { it.copy(avatarId = avatarId) }
    }

    fun onNavigationComplete() {
        // Only requestId and errorMessage are reset here. The avatars list, avatarId and isLoading
        // keep their values.
        _uiState.update {
            it.copy(
                requestId = null,
                errorMessage = null
            )
        }
    }
}
