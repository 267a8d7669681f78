/*
 * Fetches one section's movies by its tags through the view model's repository. It returns the
 * section title paired with the items that a DeferredResultCollector stored while the flow was
 * collected.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class SectionMoviesFetcher(
    private val section: Section.Data,
    private val model: ProductsViewModel,
) {
    suspend fun fetch(): Pair<String, List<MovieResult.DataMovie.Item>> {
        val sectionTitle = section.title
        val tags = section.tags
        // A section with no tags makes no repository call and maps to an empty list.
        if (tags.isEmpty()) {
            Timber.e("Tags are empty for section: $sectionTitle. Skipping...")
            return sectionTitle to emptyList()
        }

        Timber.d("Fetching movies for section: $sectionTitle with tags: $tags")
        // The cell starts empty, so a flow that only errors still gives an empty list. collect
        // returns only after the flow ends.
        val items = Ref.ObjectRef<List<MovieResult.DataMovie.Item>>().apply { element = emptyList() }
        model.repository.fetchProductByTag(tags).collect(
            DeferredResultCollector(
                sectionTitle = sectionTitle,
                items = items
            )
        )

        return sectionTitle to items.element
    }
}
