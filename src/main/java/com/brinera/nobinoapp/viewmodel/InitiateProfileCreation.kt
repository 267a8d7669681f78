/*
 * Creates a new profile for the given ProfileViewModel by passing the step-zero request to its
 * repository's makeNewProfile and returning that call's NetworkResult.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

suspend fun initiateProfileCreation(
        viewModel: ProfileViewModel,
        step0Request: NewUserProfileRequest
): NetworkResult<ProfileResponse> {
        // Returns the repository result unchanged. No state is updated here, so the caller must
        // handle it.
        return viewModel.repository.makeNewProfile(step0Request)
}
