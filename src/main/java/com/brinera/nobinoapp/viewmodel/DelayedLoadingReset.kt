/*
 * Suspends for two seconds, then clears the loading flag and logs it.
 */
package com.brinera.nobinoapp.viewmodel

import kotlinx.coroutines.delay

import timber.log.Timber

internal suspend fun HomeViewModel.finishSimulatedLoading() {
    delay(2000)
    _isLoading.value = false
    Timber.d("Simulated delay finished. Loading state updated.")
}
