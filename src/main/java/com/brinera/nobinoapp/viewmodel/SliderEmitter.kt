package com.brinera.nobinoapp.viewmodel

/**
 * Fetches the slider from the repository and emits the result into [slider1].
 */
internal suspend fun HomeViewModel.emitSlider() {
    // Error results are emitted unchanged; if getSlider throws, nothing is emitted.
    slider1.emit(repository.getSlider())
}
