/*
 * Loads the section names for id into ProductsViewModel's _sections, taking only the first result
 * of the repository flow. A Success stores the list, with null becoming empty; an Error stores its
 * message or a default; a Loading result is only logged.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun ProductsViewModel.fetchSectionsOnce(id: Int) {

    Timber.d("Fetching sections for ID: $id")

    // Set up front, since the flow's first emission may not be Loading.
    _sections.value = NetworkResult.Loading()

    // If the first emission is Loading, _sections stays Loading, because first() cancels the flow
    // and no later result arrives.
    val result = repository
        .fetchSectionNames(id)
        .first() // فقط اولین نتیجه رو می‌گیریم

    when (result) {
        is NetworkResult.Success -> {
            Timber.d("Fetched sections successfully: ${result.data?.size} sections")
            // A null list is stored as an empty Success, so the screen shows no sections rather
            // than a failure.
            _sections.value =
                NetworkResult.Success(result.data ?: emptyList())
        }

        is NetworkResult.Error -> {
            Timber.e("Error fetching sections: ${result.message}")
            _sections.value =
                NetworkResult.Error(result.message ?: "Failed to fetch sections")
        }
        is NetworkResult.Loading ->{
            Timber.d("Loading.........")
        }
    }
}
