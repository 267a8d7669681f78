package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import timber.log.Timber

/**
 * Sets _episodesBySeason to Loading, then to Success with each item's result, or to Error if the
 * series has no items or any exception escapes. Each item is fetched on its own; one failed item is
 * logged and skipped.
 */
suspend fun fetchAllSeriesEpisodes(seriesId: Int, model: ProductDetailsViewModel) {
    try {
        Timber.d("Product ID is $seriesId")
        model._episodesBySeason.value = NetworkResult.Loading()
        val result = model.repository.getSeriesEpisodes(seriesId)

        // The null-or-empty check lets the lines below read the chain without safe calls.
        if (!result.data?.movieInfo?.items.isNullOrEmpty()) {
            Timber.d("Total episodes: ${result.data.movieInfo.total}")

            val relatedProducts = result.data.movieInfo.items
                .mapNotNull { item ->
                    item?.id?.let { id ->
                        try {
                            Timber.d("Fetching details for item ID: $id")
                            model.repository.getSeriesEpisodes(id)
                        } catch (e: Exception) {
                            Timber.e("Error fetching details for item ID: $id, ${e.message}")
                            null
                        }

                    }
                }
            model._episodesBySeason.value = NetworkResult.Success(relatedProducts)

        } else {
            Timber.e("No items found in series")
            model._episodesBySeason.value = NetworkResult.Error("No items found in series")
        }
    } catch (e: Exception) {
        // Errors from the first request land here.
        Timber.e("Error: ${e.message}")
        model._episodesBySeason.value = NetworkResult.Error(e.message ?: "Unknown error")
    }
}
