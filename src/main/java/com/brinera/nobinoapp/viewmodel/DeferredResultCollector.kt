/*
 * Handles the results of one section's movie fetch. Each success writes the section's non-null
 * items into a shared reference cell, which the caller reads once collection has ended. Loading
 * and error results are only logged, so on an error the cell keeps its earlier value.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class DeferredResultCollector(
    private val sectionTitle: String,
    private val items: Ref.ObjectRef<List<MovieResult.DataMovie.Item>>,
) : FlowCollector<NetworkResult<MovieResult>> {
    override suspend fun emit(value: NetworkResult<MovieResult>) {
        when (value) {
            is NetworkResult.Loading -> {
                Timber.d("Loading movies for section: $sectionTitle...")
            }

            is NetworkResult.Success -> {
                // If the data, the movie info or the items are null, the result is an empty list,
                // and null entries are removed. A later success replaces the list from an earlier
                // one.
                items.element = value.data?.movieInfo?.items.orEmpty()
                    .filterNotNull()
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies count: ${items.element.size}")
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies are: ${items.element}")
            }

            is NetworkResult.Error -> {
                Timber.e("Error fetching movies for section: $sectionTitle. Message: ${value.message}")
            }
        }
    }
}
