/*
 * Turns each message string the profile view model emits into a snackbar on the host state
 * ProfileScreen remembers.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.material.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileScreenSnackbarCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // showSnackbar suspends until the snackbar is dismissed, so later messages wait in order.
        snackbarHostState.showSnackbar(value)
    }
}
