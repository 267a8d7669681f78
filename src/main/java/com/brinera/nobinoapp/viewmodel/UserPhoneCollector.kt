/*
 * Collects the stored user phone number from the data store in the view model's scope and passes
 * each emitted value to setInputPhoneState.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun getUserPhone(viewModel: ProfileViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.dataStore.getUserPhone().
        collect {
            userPhoneNumber ->
                viewModel.setInputPhoneState(userPhoneNumber)
        }
    }
}
