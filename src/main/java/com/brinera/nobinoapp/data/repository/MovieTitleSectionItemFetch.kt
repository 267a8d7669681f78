package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.util.MovieSectionByTitle

import timber.log.Timber

// Builds a section only when the category has tags and the movies for those tags load.
suspend fun HomeRepository.movieTitleSectionItemFetch(tagId: Int): MovieSectionByTitle? {
    val tagResponse = getMoviesTag(tagId)
    // Any non-success result, or a success without category data, ends here with no section.
    val movieCatData = (tagResponse as? NetworkResult.Success)?.data?.movieCatData ?: return null
    val tagList = movieCatData.tags?.filterNotNull()
    if (tagList.isNullOrEmpty()) {
        Timber.d("No valid tags found for category ID: $tagId")
        return null
    }
    val allMoviesResult = this.fetchMoviesByTagForkids(tagList)
    // The movie load only decides whether the section appears; its items are not used to build it.
    if ((allMoviesResult as? NetworkResult.Success)?.data == null) return null
    return MovieSectionByTitle(movieCatData)
}
