/*
 * Keeps the edit-profile screen state in a StateFlow and sends one-off text messages through a
 * SharedFlow. fetchUserProfile loads the profile and stores it as both the original and the edited
 * copy. Edits from the screen change only the edited copy, and cancelling copies the original back
 * over it. saveUserInfoChanges sends the edited copy and, when the reply code is 200, makes that
 * copy the new original. Before the first successful fetch, the original holds whatever
 * EditProfileScreenState starts with.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.profile.UpdateUserProfileRequest
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val repository: ProfileRepository

): ViewModel() {
    /**
     * Holds all screen state. Every change goes through update with copy, so each change replaces
     * the whole state object in one step.
     */
    val _editProfileState = MutableStateFlow(EditProfileScreenState())
    val editProfileState: StateFlow<EditProfileScreenState> = _editProfileState.asStateFlow()

    /**
     * Created with no replay and no buffer, so a message emitted while nothing is collecting is
     * dropped rather than kept for a later collector.
     */
    private val _message = MutableSharedFlow<String>()
    val message: SharedFlow<String>
        get() = _message.asSharedFlow()


    /**
     * The auth value goes to the repository unchanged. The result is applied to the state inside
     * viewModelScope.
     */
    fun fetchUserProfile(auth: String){
        viewModelScope.launch {
            _editProfileState.update { it.copy(isLoading = true) }

            val result = repository.getUserProfile(auth)
            when(result){
                is NetworkResult.Success -> {

                    Timber.d("response is.... "+ result.data)
                    Timber.d("response is.... "+ result.data?.profileData?.firstName)
                    // Missing fields become empty strings and a birthday of 0L. A Success whose
                    // data is null therefore fills the form with blanks instead of failing.
                    val userInformation = UserInformation(

                        userName = result.data?.profileData?.username ?: "",
                        userProfileName = result.data?.profileData?.firstName ?: "",
                        userLastName = result.data?.profileData?.lastName ?: "",
                        userEmail = result.data?.profileData?.email ?: "",
                        userBirthDay = result.data?.profileData?.birthDate ?: 0L,

                            )
                    // The same object goes into both the original and the edited copy, so a later
                    // cancel brings back exactly these loaded values.
                    _editProfileState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            originalUserInfo = userInformation,
                            editedUserInfo = userInformation
                        )
                    }


                }
                is NetworkResult.Error -> {
                    // A 401 gets a fixed error text, while any other error keeps the repository's
                    // message. In both cases the message flow below still gets the raw message.
                    if (result.code == 401){
                        _editProfileState.update { it.copy(isLoading = false,  errorMessage = "Unauthorized") }
                    }
                    else{
                        _editProfileState.update { it.copy(isLoading = false,  errorMessage = result.message) }

                    }
                    _message.emit("Profile Error: ${result.message}")
                }
                is NetworkResult.Loading -> { /* Should not happen here */ }
            }
        }
    }

    // Handle back press - returns true if handled
    fun handleBackPress(): Boolean {
        // Back is consumed only while a field is active. Returning true tells the caller to skip
        // its default navigation.
        if (_editProfileState.value.activeEditingField != EditingField.NONE) {
            // If a field is being edited, cancel editing and revert changes
            onCancelChanges()
            return true
        }
        // Otherwise, allow default back navigation
        return false
    }

    // Called when user info changes in real-time
    fun onUserInfoChange(newUserInfo: UserInformation) {
        Timber.d("newUserInfo is "+newUserInfo.userBirthDay)
        _editProfileState.update { it.copy(editedUserInfo = newUserInfo) }
    }


    // Called when cancelling changes (e.g., pressing back)
    fun onCancelChanges() {
        // Only the edit fields are reset here. showDatePicker keeps its current value.
        _editProfileState.update {
            it.copy(
                editedUserInfo = it.originalUserInfo, // Revert to original
                isEditing = false,
                activeEditingField = EditingField.NONE
            )
        }
    }

    fun onShowDatePicker() {
        _editProfileState.update { it.copy(showDatePicker = true) }
    }

    // Hides the date picker dialog
    fun onDismissDatePicker() {
        _editProfileState.update { it.copy(showDatePicker = false) }
    }

    // Called when a new date is selected from the picker
    fun onDateSelected(timestamp: Long) {

        Timber.d("timestamp is $timestamp")
        val sdf = timestamp.toString()
        // The picked timestamp is stored unchanged, and the picker is closed in the same update.
        // The emitted state never shows a new date with the dialog still open.
        _editProfileState.update {
            it.copy(
                editedUserInfo = it.editedUserInfo.copy(userBirthDay = timestamp),
                showDatePicker = false // Close the dialog after selection
            )
        }
    }

    /**
     * Only turns on editing mode. Which field is active is set on its own through setActiveField.
     */
    fun enableEditing() {
        _editProfileState.update { it.copy(isEditing = true) }
    }

    // Set which field is currently active for editing
    fun setActiveField(field: EditingField) {
        _editProfileState.update { it.copy(activeEditingField = field) }
    }

    // Save the changes (e.g., send to backend)
    fun saveUserInfoChanges() {
        Timber.d("timestamp at save ueser function is "+_editProfileState.value.editedUserInfo.userBirthDay)
        // The edited info is captured before the coroutine starts. Edits made during the request
        // are left out of it, and a success later records this snapshot as the original.
        val userInfo = _editProfileState.value.editedUserInfo
        viewModelScope.launch {
            _editProfileState.update { it.copy(isLoading = true) }

            // userName is sent as name and userProfileName as prefName, so the request field names
            // do not match the state field names.
            val request = UpdateUserProfileRequest(
                birthDay = userInfo.userBirthDay,
                name = userInfo.userName,
                lastName = userInfo.userLastName,
                prefName = userInfo.userProfileName,
                email = userInfo.userEmail

            )

            try {
                val result = repository.updateUserProfile(request)
                val code = result.code
                val errorCode = result.data?.profileData?.errorCode
                Timber.d("code is $errorCode")
                Timber.d("code is $result")
                Timber.d("code is ${result.code}")
                // Any code other than 200, including other 2xx codes, takes the failure branch.
                // The edited values are kept so the user can try again.
                if(code != 200) {
                    _editProfileState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                    _message.emit("Update Failed ${code}")

                }else{
                    // editedUserInfo is not changed here. Edits typed while the request was
                    // running stay in it as differences from the new original.
                    _editProfileState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            originalUserInfo = userInfo, // New original is the saved info
                            isEditing = false,
                            activeEditingField = EditingField.NONE
                        )
                    }
                    _message.emit("Update Success")
                }
            } catch (e:Exception){
                // A failure while saving ends the loading and is shown like a refused update.
                _editProfileState.update { it.copy(isLoading = false, errorMessage = e.message) }
                _message.emit("Update Failed ${e.message}")
            }



        }
    }
}
