/*
 * Collects the network results for one section. On success it keeps the non-null movie items in a
 * shared reference cell and puts them as a success into the view model's map, keyed by the section
 * title. Loading and error results produce only log lines and do not change the map.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import timber.log.Timber

private class SectionTitleAltResultCollector(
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
                // If the data, the movie info or the items are null, an empty list is used, so an
                // empty payload still yields an entry. Null items are removed.
                items.element = value.data?.movieInfo?.items.orEmpty()
                    .filterNotNull()
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies count: ${items.element.size}")
                Timber.d("Successfully fetched movies for section: $sectionTitle. Movies are: ${items.element}")
                // The map is replaced atomically through update. Adding the pair overwrites an
                // existing key, so a repeated title keeps only its newest result.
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
