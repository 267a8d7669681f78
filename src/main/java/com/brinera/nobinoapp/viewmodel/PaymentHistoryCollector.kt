/*
 * Streams the active profile's payment history from the repository into the view model's payment
 * history state, one emission at a time.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun getPaymentHistory(viewModel: ProfileViewModel) {
    viewModel.viewModelScope.launch {
        // activeProfileId is read once, when the coroutine starts, so a later profile switch does
        // not change this stream.
        viewModel.repository.getPaymentHistory(profileId = viewModel.activeProfileId)
            .collect { paymentHistory ->
                viewModel._paymentHistoryData.value = paymentHistory
            }
    }
}
