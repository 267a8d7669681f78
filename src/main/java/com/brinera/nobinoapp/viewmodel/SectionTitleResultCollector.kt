/*
 * Turns the result stream of one section's fetch into state. A success saves the filtered item
 * list in a shared reference cell and adds it as a success to the view model's per-section map,
 * keyed by title. Loading and error results are only logged, so a failed section adds no entry.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import timber.log.Timber

private class SectionTitleResultCollector(
    private val sectionTitle: String,
    private val items: Ref.ObjectRef<List<MovieResult.DataMovie.Item>>,
    private val model: ProductsViewModel,
) : FlowCollector<NetworkResult<MovieResult>> {
    override suspend fun emit(value: NetworkResult<MovieResult>) {
        when (value) {
            is NetworkResult.Loading -> {
                Timber.d("Loading movies for section: $sectionTitle...")
            }

            is NetworkResult.Success -> {
                // If the data, the movie info or the items are missing, the list is empty, and
                // null entries are removed, so a success always publishes a list.
                items.element = value.data?.movieInfo?.items.orEmpty()
                    .filterNotNull()
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies count: ${items.element.size}")
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies are: ${items.element}")
                // The map changes atomically through update. If the title is already present, the
                // new pair replaces its earlier entry.
                model._moviesBySectionName.update {
                    it + (sectionTitle to NetworkResult.Success(items.element))
                }
            }

            is NetworkResult.Error -> {
                Timber.e("Error fetching movies for section: $sectionTitle. Message: ${value.message}")
            }
        }
    }
}
