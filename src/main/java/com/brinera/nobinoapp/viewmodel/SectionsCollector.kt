/*
 * Mirrors each sections result into the view model's _sections state and logs it: loading is
 * passed on, success stores the list with null replaced by an empty list, and errors store the
 * message or a default text.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SectionsCollector(
    private val viewModel: ProductsViewModel
) : FlowCollector<NetworkResult<List<Section.Data>>> {

    override suspend fun emit(value: NetworkResult<List<Section.Data>>) {
        when (value) {
            is NetworkResult.Loading -> {
                Timber.d("Loading sections...")
                viewModel._sections.value = NetworkResult.Loading()
            }

            is NetworkResult.Success -> {
                // A null list logs its size as null but is stored as empty, so a success always
                // carries a non-null list.
                Timber.d("Fetched sections successfully: ${value.data?.size} sections")
                viewModel._sections.value = NetworkResult.Success(value.data ?: emptyList())

            }

            is NetworkResult.Error -> {
                Timber.e("Error fetching sections: ${value.message}")
                // The default text is used only when the error has no message.
                viewModel._sections.value =
                    NetworkResult.Error(value.message ?: "Failed to fetch sections")
            }
        }
    }
}
