package com.brinera.nobinoapp.navigation

import androidx.compose.runtime.State
import com.brinera.nobinoapp.ui.screens.profile.RegisterUiState

/** Reads the register error state; no further action is taken. */
class RegisterErrorEffect(
    private val registerState: State<RegisterUiState>
) {
    /**
     * Only reads the current error; nothing is shown or changed.
     */
    suspend fun run() {
        registerState.value.error
    }
}
