package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits Loading, waits one second, then emits exactly one Success or Error built from the call
 * result.
 */
private suspend fun FlowCollector<NetworkResult<MovieCat>>.fetchTagByIdFlow(tagId: Int, repository: HomeRepository) {
    Timber.d("Starting fetch for tagId: $tagId")
    // Step 1: Emit the "Loading" state.
    emit(NetworkResult.Loading())

    // Wait one second before calling the API
    kotlinx.coroutines.delay(1000L)

    // Step 2: Perform the API call.
    val apiResult = repository.safeApiCall { tagResultCall(repository, tagId) }

    Timber.d("API result for tagId: $tagId, Result: $apiResult")
    Timber.d("fetchTagByID........  Tag is: $tagId")
    Timber.d("fetchTagByID........ Result is: ${apiResult.message}")
    // Step 3: Handle the result and emit the final state.
    val finalState = when (apiResult) {
        is NetworkResult.Success -> {
            Timber.d("Tag fetch success for tagId: $tagId, Data: ${apiResult.data}")
            // Rewraps the data, so the emitted Success carries only the data and no message.
            NetworkResult.Success(apiResult.data!!)
        }

        is NetworkResult.Error -> {
            // A null message becomes the literal text "null" here, not an empty string.
            NetworkResult.Error(apiResult.message.toString())
        }

        is NetworkResult.Loading -> {
            TODO()
        }
        // The Loading state is not expected from the apiResult
    }

    // Emit the final state (Success or Error) to the collector.
    emit(finalState)
    Timber.d("0000---0000" +
            apiResult.message)
}
