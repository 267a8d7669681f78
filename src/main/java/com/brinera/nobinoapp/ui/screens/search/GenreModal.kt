/*
 * Shows the genre names from FilterViewModel.genres as a lazy checklist under a close button. The
 * checked names live in a set of strings remembered here, so they are lost when this composable
 * leaves the composition and are never passed back to the view model.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.brinera.nobinoapp.viewmodel.FilterViewModel

/**
 * The genres of viewModel as a checklist, with a close button that calls onClose.
 */
@Composable
fun GenreModal(viewModel: FilterViewModel, onClose: () -> Unit) {
    val genres by viewModel.genres.collectAsState()
    // A null data list yields no rows instead of failing.
    val names = genres.data.orEmpty().map { it.name }
    val selectedGenres = remember { mutableStateOf(emptySet<String>()) }
    Column {
        IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = null) }
        LazyColumn {
            items(names.size) { index -> GenreModalItemContent(names, selectedGenres).Item(this, index) }
        }
    }
}
