/*
 * Publishes to _episodes the non-null items of the series entry at zero-based position seriesNum,
 * using two getSeriesEpisodes calls: one for the series and one for that entry. _episodes is set
 * to Loading, then to Success or Error, and any thrown exception becomes an Error carrying its
 * message.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import timber.log.Timber

suspend fun fetchSeriesEpisodeByNumber(seriesId: Int, model: ProductDetailsViewModel, seriesNum: Int) {
    try {
        Timber.d("Product ID is $seriesId")
        model._episodes.value = NetworkResult.Loading()
        val result = model.repository.getSeriesEpisodes(seriesId)

        Timber.d("Total episodes: ${result.data?.movieInfo?.total}")
        Timber.d("series is: $seriesId series num $seriesNum")

        // getOrNull gives null for an out-of-range position instead of throwing: with three items,
        // seriesNum 3 yields null and takes the Error branch below.
        val firstSessionId = result.data?.movieInfo?.items?.getOrNull(seriesNum)?.id

        if (firstSessionId != null) {
            Timber.d("First item ID: $firstSessionId")
            // Fetch the episodes of the item at position seriesNum
            val movieResult = model.repository.getSeriesEpisodes(firstSessionId)
            Timber.d("Movie result retrieved successfully")
            // Pass the non-null fetched items to _episodes
            val items = movieResult.data?.movieInfo?.items?.filterNotNull() ?: emptyList()
            model._episodes.value = NetworkResult.Success(items)
        } else {
            Timber.e("No items found in series")
            model._episodes.value = NetworkResult.Error("No items found in series")
        }
    } catch (e: Exception) {
        Timber.e("Error: ${e.message}")
        model._episodes.value = NetworkResult.Error(e.message ?: "Unknown error")
    }
}
