/*
 * Activates a profile as a flow. It emits Loading, sends a step-0 activation request for the given
 * profile id, then emits one mapped result. A response carrying Constants.DEFAULT_REQUEST_ID ends
 * with just the returned profile id. Any other success also stores the request id and posts a
 * message in the view model.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.ProfileActivationRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.Constants

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<ProfileResponse>>.activeProfileFlow(profileId: Int, model: ProfileViewModel) {
    emit(NetworkResult.Loading())

    val step0Result = model.repository.activeCurrentProfile(ProfileActivationRequest(0, profileId))

    when(step0Result) {
        is NetworkResult.Loading -> {
            emit(NetworkResult.Loading())
        }
        is NetworkResult.Error -> {
            // A null message becomes Unknown error, and returning here leaves the view model state
            // untouched.
            emit(NetworkResult.Error("Step 0 error: ${step0Result.message ?: "Unknown error"}"))
            return
        }
        is NetworkResult.Success -> {
            if (step0Result.data?.requestId == Constants.DEFAULT_REQUEST_ID) {
                val profile = ProfileResponse(profileId = step0Result.data!!.profileId.toString())
                emit(NetworkResult.Success(profile)); return
            }else {
                val profile = ProfileResponse(requestId = step0Result.data?.requestId.toString(),
                    profileId = profileId.toString())
                // The success is emitted before the request id and message are published to the
                // view model.
                emit(NetworkResult.Success(profile))
                model._requestId.value = step0Result.data?.requestId
                model._message.emit("Profile Activated")
            }
        }
    }
}
