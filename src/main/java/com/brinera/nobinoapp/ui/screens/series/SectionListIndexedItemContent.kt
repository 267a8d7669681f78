/*
 * Renders one section of a lazy list from an entry that maps a section name to its movies. It
 * first draws a padded, full-width row with the section title and its tags, and then draws the
 * section's movies. The tags are looked up in sectionTagsMap by the entry's key. The movie row
 * instead takes the Section.Data at the same index from sectionsResult, so the order of entries in
 * items must match the order of the loaded sections.
 */
package com.brinera.nobinoapp.ui.screens.series

import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.component.NobinoSpecialRowByTags
import com.brinera.nobinoapp.ui.screens.movie.MoviesBySection
import com.brinera.nobinoapp.viewmodel.ProductsViewModel

internal class SectionListIndexedItemContent(private val items: List<*>, private val sectionTagsMap: MutableMap<String, List<*>>, private val navController: NavHostController, private val viewModel: ProductsViewModel, private val sectionsResult: State<NetworkResult<List<Section.Data>>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Each item must be a Map.Entry, and the key is later cast to String, so an entry with a
        // non-String key throws ClassCastException.
        val (key, value) = items[i] as Map.Entry<*, *>
        // A null value becomes an empty list, and filterNotNull drops null movies. filteredMovies
        // is used only for the count in the log.
        val movies = (value as List<MovieResult.DataMovie.Item>?) ?: emptyList()
        val filteredMovies = movies.filterNotNull()

        // Get the tags for this section
        val tags =
            sectionTagsMap[key as String] ?: emptyList<Any>()

        Log.d(
            "SectionListScreen",
            "Displaying section: $key with ${filteredMovies.size} movies"
        )

        // Show section title with movies
        Log.d(
            "SectionListScreen",
            "Displaying section tags for title $key : $tags "
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tags are cast unchecked to List<String>, and the fixed string "SERIES" is passed
            // as the last argument.
            NobinoSpecialRowByTags(
                key,
                navController,
                tags as List<String>,
                "SERIES"
            )
        }
        // data!! throws if sectionsResult holds no data, and indexing by i throws if fewer
        // sections were loaded than there are items; for example, with 3 entries and 2 sections, i
        // = 2 fails.
        MoviesBySection(
            sectionsResult.value.data!![i],
            navController,
            viewModel
        )
    }
}
