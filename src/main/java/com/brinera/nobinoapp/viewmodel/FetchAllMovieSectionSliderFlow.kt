/*
 * Wraps the slider request as an async block for fetchAllMovieSection, which stores its result in
 * the view model's slider state.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.CoroutineScope

/**
 * Can be passed wherever a suspend block with a CoroutineScope receiver is expected.
 */
internal class FetchAllMovieSectionSliderFlow(private val vm : HomeViewModel) : suspend (CoroutineScope) -> NetworkResult<Slider> {
    override suspend operator fun invoke(scope: CoroutineScope): NetworkResult<Slider> = vm.repository.getSlider()
}
