/*
 * Flips one genre's membership in the shared set based on its current contents; for example,
 * toggling Drama in {"Drama"} leaves it empty.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.runtime.MutableState

class GenreToggleAction(
    private val selectedGenres: MutableState<Set<String>>,
    private val genre: String
) : () -> Unit {
    override fun invoke() {
        selectedGenres.value = if (genre in selectedGenres.value) {
            selectedGenres.value - genre
        } else {
            selectedGenres.value + genre
        }
    }
}
