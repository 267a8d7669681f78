/*
 * Returns the repository's slider result unchanged, storing nothing, unlike emitSlider.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.remote.NetworkResult

internal suspend fun HomeViewModel.fetchSlider(): NetworkResult<Slider> {

    return repository.getSlider()
}
