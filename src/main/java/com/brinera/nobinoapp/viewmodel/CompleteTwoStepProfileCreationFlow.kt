/*
 * Builds a cold flow that sends the new-profile request in two steps through the view model's
 * repository. It emits Loading before each step, then either a prefixed step-1 error or the step-2
 * result. Nothing runs until the flow is collected.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Two-step profile creation: step 1 sends the age, step 2 sends the complete profile data
fun completeTwoStepProfileCreationFlow(
    viewModel: ProfileViewModel,
    age: String,
    requestId: String,
    otp: String,
    name: String,
    username: String,
    avatarId: Int
): Flow<NetworkResult<ProfileResponse>> = flow {
    // The first emissions are Loading, so a collector can show progress before step 1 starts.
    emit(NetworkResult.Loading())
    emit(NetworkResult.Loading())

    // Step 1: Send age
    val step1Response = viewModel.repository.makeNewProfile(
        NewUserProfileRequest(
            step = 1,
            requestId = requestId,
            otp = otp,
            age = age
        )
    )

    // Only an Error result stops the flow. Any other step-1 result, including Loading, goes on to
    // step 2, and the step-1 data is discarded.
    if (step1Response is NetworkResult.Error) {
        // The step-1 error is wrapped in a new Error that keeps only its message under a fixed
        // prefix; any code or data it carried is not passed on.
        emit(NetworkResult.Error("Step 1 failed: ${step1Response.message}"))
        return@flow
    }

    // Step 2: Send complete profile data
    emit(NetworkResult.Loading())
    // Step 2 sends age, requestId and otp again, along with name, username and avatarId.
    val step2Request = NewUserProfileRequest(
        step = 2,
        age = age,
        requestId = requestId,
        otp = otp,
        name = name,
        username = username,
        avatarId = avatarId
    )
    val completeResponse = viewModel.repository.makeNewProfile(step2Request)
    // The step-2 result is emitted as is, success or error, and ends the flow.
    emit(completeResponse)
}
