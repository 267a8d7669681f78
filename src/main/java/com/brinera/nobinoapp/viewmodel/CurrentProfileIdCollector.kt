/*
 * Mirrors the stored current profile id into ProfileViewModel's UI state and leaves the rest of
 * that state as it was.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun collectCurrentProfileId(viewModel: ProfileViewModel) {
    // Runs under viewModel.job, so cancelling that job ends this collection. Every stored id
    // change is copied into _uiState.
    viewModel.viewModelScope.launch(viewModel.job) {
        viewModel.dataStore.getCurrentProfileId().collect { profileId ->
            viewModel._uiState.update { it.copy(
                activeProfileId = profileId
            ) }
        }
    }
}
