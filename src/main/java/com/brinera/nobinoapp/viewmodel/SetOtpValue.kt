package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun setOtpValue(viewModel: ProfileViewModel) {
    // The launched coroutine performs no work
    viewModel.viewModelScope.launch {
    }
}
