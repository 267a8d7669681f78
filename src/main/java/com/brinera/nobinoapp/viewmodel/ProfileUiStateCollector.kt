/*
 * Copies each emitted Boolean into the view model's UI state as isProfileEnabled. The update call
 * retries the copy atomically and keeps all other fields.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.ui.screens.profile.ProfileUiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProfileUiStateCollector(private val viewModel: ProfileViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._uiState.update { state: ProfileUiState ->
            state.copy(
                isProfileEnabled = value
            )
        }
    }

}
