package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber

/**
 * Functional Explanation:
 * 1. Sets state to Loading.
 * 2. Uses CoroutineScope to launch concurrent fetches for all sections.
 * 3. Waits for all operations to complete using `awaitAll()`.
 * 4. Groups results into a map where the key is the section title and value is the list of movies.
 * 5. Updates state with the grouped map wrapped in `NetworkResult.Success`.
 */
internal class FetchAllMoviesBlock(
    private val sections: List<Section.Data>,
    private val model: ProductsViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        Timber.d("Starting to fetch movies for ${sections.size} sections")
        // Set before any fetch starts, so observers see Loading for the whole batch.
        model._moviesByTags.value = NetworkResult.Loading()

        try {
            val moviesBySections = mutableListOf<Pair<String, List<MovieResult.DataMovie.Item>>>()
            // Every section is fetched concurrently. awaitAll returns results in section order and
            // throws if any fetch fails.
            sections.map { section ->
                scope.async { SectionMoviesFetcher(section, model).fetch() }
            }.awaitAll().also { results ->
                Timber.d("All movie fetch operations completed. Processing results...")
                moviesBySections.addAll(results)
            }

            // For a repeated title, toMap keeps the later pair, so two sections titled "A" leave
            // one entry.
            model._moviesByTags.value = NetworkResult.Success(moviesBySections.toMap())
            // This counts pairs, so it can exceed the map size when titles repeat.
            Timber.d("Movies grouped by sections successfully. Total sections: ${moviesBySections.size}")
        } catch (e: Exception) {
            // Any failure replaces the whole batch with a single Error, and results that did
            // arrive are discarded.
            Timber.e("Unexpected error during movie fetch: ${e.message}")
            model._moviesByTags.value =
                NetworkResult.Error("Failed to fetch movies for sections.")
        }
    }
}
