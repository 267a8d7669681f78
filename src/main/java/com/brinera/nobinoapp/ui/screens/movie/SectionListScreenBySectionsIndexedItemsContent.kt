/*
 * Composes one section of the movie screen's section list: a row of tag chips headed by the
 * section title, then the section's movies. It ties three sources together by position and title.
 * items gives the title, sectionTagsMap gives the tags for that title, and the section data in the
 * shared network state gives the movies at the same index. A title missing from the map yields an
 * empty tag list rather than an error.
 */
package com.brinera.nobinoapp.ui.screens.movie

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
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.component.NobinoSpecialRowByTags
import com.brinera.nobinoapp.viewmodel.ProductsViewModel

class SectionListScreenBySectionsIndexedItemsContent(
    private val items: List<Any?>,
    private val sectionTagsMap: Map<String, List<String>>,
    private val navController: NavHostController,
    private val viewModel: ProductsViewModel,
    private val sectionsResultDelegate: State<NetworkResult<List<Section.Data>>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Elements must be map entries from section title to tags, or the cast throws.
        val item = items.get(index) as Map.Entry<String,List<String>>

        // The row starts 10 dp in from the start edge, with its children centered vertically.
        Row(
            modifier =Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NobinoSpecialRowByTags(
                title = item.key,
                navController = navController,
                tags = sectionTagsMap[item.key] ?: emptyList(),
                screenLayoutId ="MOVIE"
            )
        }
        // Section data must be non-null and hold an entry at this same index, in the same
        // order as items, or this throws.
        MoviesBySection(sectionsResultDelegate.value.data!![index], navController, viewModel)
    }
}
