/*
 * Maps a checkbox's reported checked value onto the shared genre set: true adds this genre and
 * false removes it, so repeats change nothing.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.runtime.MutableState

class GenreCheckedChange(
    private val selectedGenres: MutableState<Set<String>>,
    private val genre: String
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedGenres.value = if (checked) {
            selectedGenres.value + genre
        } else {
            selectedGenres.value - genre
        }
    }
}
