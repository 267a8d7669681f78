package com.brinera.nobinoapp.viewmodel

/**
 * Fetches the slider from the repository and emits the result into [_slider].
 */
internal suspend fun HomeViewModel.emitSlider() {
    // Error results are emitted unchanged; if getSlider throws, nothing is emitted.
    _slider.emit(repository.getSlider())
}
