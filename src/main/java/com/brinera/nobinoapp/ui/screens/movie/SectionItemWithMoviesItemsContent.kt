package com.brinera.nobinoapp.ui.screens.movie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinera.nobinoapp.data.model.prducts.MovieResult

class SectionItemWithMoviesItemsContent(
    private val items: List<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the element is not a DataMovie.Item. Nothing is drawn.
        val item = items[index] as MovieResult.DataMovie.Item
    }
}
