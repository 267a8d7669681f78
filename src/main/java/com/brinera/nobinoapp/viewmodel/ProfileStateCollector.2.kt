package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

// A custom collector for the profile state
private class ProfileStateCollector<T>(private val viewModel: ProfileViewModel) :
    FlowCollector<NetworkResult<ProfileResponse>> {
    /**
     * Each emitted result replaces the view model's profile state, so observers only ever see the
     * latest one.
     */
    override suspend fun emit(value: NetworkResult<ProfileResponse>) {
        viewModel._profileState.value = value
    }

}
