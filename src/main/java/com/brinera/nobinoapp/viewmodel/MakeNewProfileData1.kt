/*
 * Suspends until the view model's repository answers makeNewProfile for the request, then returns
 * that NetworkResult unchanged without touching any view model state.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

suspend fun makeNewProfileData1(
    viewModel: ProfileViewModel,
    profileRequest: NewUserProfileRequest
): NetworkResult<ProfileResponse> {
    return viewModel.repository.makeNewProfile(profileRequest)
}
