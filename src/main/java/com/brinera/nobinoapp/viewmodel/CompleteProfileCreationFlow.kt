/*
 * Creates a profile through three sequential makeNewProfile calls for steps 0, 1 and 2, emitting
 * Loading before and between them. Each later step sends the requestId returned by the step before
 * it, so the steps must run in this order. An error at step 0 or 1 stops the flow with a
 * step-prefixed Error. The step 2 result is emitted unchanged, whether it is a success or an
 * error.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<ProfileResponse>>.completeProfileCreationFlow(
    age: String,
    model: ProfileViewModel,
    otp: String,
    name: String,
    username: String,
    avatarId: Int
) {
    emit(NetworkResult.Loading())

    // Step 0: Create profile and get request ID
    val step0Result = model.repository.makeNewProfile(
        NewUserProfileRequest(
            step = 0,
            age = age
        )
    )

    if (step0Result is NetworkResult.Error) {
        emit(NetworkResult.Error("Step 0 failed: ${step0Result.message}"))
        return
    }

    // The requestId is null when the response has no data, and it is passed on as is.
    val requestId0 = (step0Result as NetworkResult.Success<ProfileResponse>).data?.requestId
    emit(NetworkResult.Loading())

    // Step 1: Add OTP
    val step1Result = model.repository.makeNewProfile(
        NewUserProfileRequest(
            step = 1,
            age = age,
            requestId = requestId0,
            code = otp
        )
    )

    if (step1Result is NetworkResult.Error) {
        emit(NetworkResult.Error("Step 1 failed: ${step1Result.message}"))
        return
    }
    emit(NetworkResult.Loading())

    // Step 2: Finalize profile
    val requestId1 = (step1Result as NetworkResult.Success<ProfileResponse>).data?.requestId
    val step2Result = model.repository.makeNewProfile(
        NewUserProfileRequest(
            step = 2,
            age = age,
            requestId = requestId1,
            code = otp,
            name = name,
            username = username,
            avatarId = avatarId
        )
    )

    emit(step2Result)
}
