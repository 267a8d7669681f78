/*
 * Turns section results into a screen layout: on success it builds a header slider followed by one
 * movie row per section and publishes it; on error it publishes the message; any other result
 * leaves the layout unchanged.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.screens.movie.MovieScreenSection
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenLayoutCollector(
    private val viewModel: ProductsViewModel
) : FlowCollector<NetworkResult<List<Section.Data>>> {

    override suspend fun emit(value: NetworkResult<List<Section.Data>>) {
        when (value) {
            is NetworkResult.Success -> {
                // A fresh list is built per success, so rows from an earlier result never carry
                // over; a null data list yields a layout holding only the slider.
                val screenLayout = mutableListOf<MovieScreenSection>()

                // Add the slider first
                screenLayout.add(MovieScreenSection.HeaderSlider())

                // Add sections next
                value.data?.forEach { sectionData ->
                    screenLayout.add(
                        MovieScreenSection.MovieRow(
                            title = sectionData.title,
                            id = sectionData.id.toString(),
                            tags = sectionData.tags
                        )
                    )
                }

                // Order matters to readers: the slider is always index 0, and section rows follow
                // in source order.
                viewModel._screenLayout.value = NetworkResult.Success(screenLayout)
            }

            is NetworkResult.Error -> {
                // If message is null, toString gives the text "null" rather than an empty message.
                viewModel._screenLayout.value =
                    NetworkResult.Error(value.message.toString())
            }

            else -> { /* skip */ }
        }
    }
}
