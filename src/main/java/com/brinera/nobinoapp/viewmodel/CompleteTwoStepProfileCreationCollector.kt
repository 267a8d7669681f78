/*
 * Starts a coroutine that sets the profile state to loading and then writes each result of
 * completeTwoStepProfileCreationFlow into that state in the order it arrives.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.launch

fun completeTwoStepProfileCreation(
    viewModel: ProfileViewModel,
    age: String,
    requestId: String,
    otp: String,
    name: String,
    username: String,
    avatarId: Int
) {
    // The caller returns at once, and viewModelScope cancels the collection when the view model is
    // cleared.
    viewModel.viewModelScope.launch {
        // Emit loading state
        viewModel._profileState.emit(NetworkResult.Loading())

        // Perform the two-step profile creation
        completeTwoStepProfileCreationFlow(
            viewModel = viewModel,
            age = age,
            requestId = requestId,
            otp = otp,
            name = name,
            username = username,
            avatarId = avatarId
        ).collect { result ->
            // Publish each result
            viewModel._profileState.value = result
        }
    }
}
