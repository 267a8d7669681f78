package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import timber.log.Timber

suspend fun fetchSeriesEpisodeBySession(seriesId: Int, model: ProductDetailsViewModel, sessionNum: Int) {
    try {
        Timber.d("Product ID is $seriesId")
        model._episodes.value = NetworkResult.Loading()
        val result = model.repository.getSeriesEpisodes(seriesId)

        // Throws when sessionNum is out of range; handled by the catch below
        val lastSessionId = result.data?.movieInfo?.items?.get(sessionNum)?.id
        // A null id throws here; the catch below reports it as Error on _episodes.
        val sessionResult = model.repository.getSeriesEpisodes(lastSessionId!!)

        Timber.d("Total episodes: ${result.data?.movieInfo?.total}")

        if (lastSessionId != null) {
            Timber.d("First item ID: $lastSessionId")
            // Fetch the episodes of the item at position sessionNum
            val movieResult = model.repository.getSeriesEpisodes(lastSessionId)
            Timber.d("Movie result retrieved successfully")
            // Pass the fetched data to _lastSessionepisodes
            val items = movieResult.data;
            // Success goes to _lastSessionepisodes, while Loading and Error go to _episodes.
            // Observers must watch both.
            model._lastSessionepisodes.value = NetworkResult.Success(items)
        } else {
            Timber.e("No items found in series")
            model._episodes.value = NetworkResult.Error("No items found in series")
        }
    } catch (e: Exception) {
        Timber.e("Error: ${e.message}")
        model._episodes.value = NetworkResult.Error(e.message ?: "Unknown error")
    }
}
