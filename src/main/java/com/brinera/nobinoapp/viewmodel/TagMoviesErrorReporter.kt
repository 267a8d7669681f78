package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult

import kotlinx.coroutines.flow.update

/**
 * Error callback for a collector: puts a [NetworkResult.Error] for the tag.
 */
internal suspend fun HomeViewModel.reportTagMoviesError(tagId: Int) {
    // Replaces any earlier result for this tag, and update keeps concurrent writes to other tags.
    _moviesByTagId.update { current -> current + (tagId to NetworkResult.Error("Error")) }
}
