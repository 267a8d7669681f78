/*
 * Forwards every emitted profile result into the view model's profile state, and each value
 * replaces the previous one.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

class ProfileStateCollector(private val viewModel: ProfileViewModel) : FlowCollector<NetworkResult<ProfileResponse>> {
    override suspend fun emit(value: NetworkResult<ProfileResponse>) {
        viewModel._profileState.value = value
    }

}
