/*
 * Adds one GenreCheckboxItem per genre to a lazy list, checked when the genre is in
 * selectedGenres, and passes the toggle callback through unchanged.
 */
package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

fun LazyListScope.genreSelectionItems(
    genres: List<String>,
    selectedGenres: Set<String>,
    onGenreSelected: (String, Boolean) -> Unit
) {
    items(genres) { genre ->
        GenreCheckboxItem(genre, selectedGenres.contains(genre), onGenreSelected)
    }
}
