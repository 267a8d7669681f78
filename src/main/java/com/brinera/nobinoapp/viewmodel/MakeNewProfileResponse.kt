/*
 * Forwards the request to the view model's repository makeNewProfile, suspends until it answers,
 * and returns its NetworkResult as is, with no state written.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

suspend fun makeNewProfileResponse(
    viewModel: ProfileViewModel,
    profileRequest: NewUserProfileRequest
): NetworkResult<ProfileResponse> {
    return viewModel.repository.makeNewProfile(profileRequest)
}
