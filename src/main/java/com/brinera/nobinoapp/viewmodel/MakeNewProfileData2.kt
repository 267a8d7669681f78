/*
 * Suspends on the view model's repository call makeNewProfile and passes its NetworkResult
 * straight back to the caller, leaving view model state alone.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

suspend fun makeNewProfileData2(
    viewModel: ProfileViewModel,
    profileRequest: NewUserProfileRequest
): NetworkResult<ProfileResponse> {
    return viewModel.repository.makeNewProfile(profileRequest)
}
