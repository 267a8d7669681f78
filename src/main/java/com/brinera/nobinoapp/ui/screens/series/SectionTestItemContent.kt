/*
 * Item content for a lazy list of sections that shows only each section's title. The class holds
 * the list and is invoked per index with the item scope. Because it reads items[i] directly, the
 * list passed in must cover every index the lazy list asks for.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.ui.theme.nobinoMedium

/**
 * Draws the title of the item at position i as one Text, padded 16dp on every side.
 */
class SectionTestItemContent(private val items: List<Section.Data>) :  @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val data = items[i]
        val title = data.title
        // The style is read from the current MaterialTheme typography on each composition.
        val nobinoFont = MaterialTheme.typography.nobinoMedium

        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            style = nobinoFont
        )
    }
}
