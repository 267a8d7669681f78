/*
 * Handles the results of one section's movie fetch. Each success stores the non-null items in a
 * shared reference cell and also publishes them as a success under the section title in the view
 * model's per-section map. Loading and error results are only logged, and they leave the map
 * unchanged.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import timber.log.Timber

private class SectionResultCollector(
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
                // If the data, the movie info or the items are null, the result is an empty list,
                // so a success with no payload still publishes an empty entry.
                items.element = value.data?.movieInfo?.items.orEmpty()
                    .filterNotNull()
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies count: ${items.element.size}")
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies are: ${items.element}")
                // update applies the change atomically. Adding the pair replaces any entry with
                // the same title, so sections that share a title keep only the last result.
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
