/*
 * Maps a tag lookup result to a flow of category-and-movies pairs, without logging. On success it
 * builds the category data and, when the first tag is present, pairs it with each result that the
 * repository's fetchMoviesByTag emits. Otherwise it emits one pair whose result is an Error or the
 * lookup's own failure.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.repository.fetchMoviesByTag
import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class HomeViewModelFetchTagsMapper(
    private val tagId: Int,
    private val viewModel: HomeViewModel
) {
    /**
     * Same mapping as the logging mapper without logging; the id is always tagId, never the
     * response's.
     */
    suspend operator fun invoke(result: NetworkResult<MovieCat>):
            Flow<Pair<MovieCat.MovieCatData, NetworkResult<List<MovieResult.DataMovie.Item>>>> {
        return if (result is NetworkResult.Success) {
            // When the response lacks a field, count falls back to 0, tags to an empty list and
            // title to Unknown; null tags are filtered out.
            val movieCatData = MovieCat.MovieCatData(
                count = result.data?.movieCatData?.count ?: 0,
                id = tagId,
                tags = result.data?.movieCatData?.tags?.mapNotNull { it } ?: emptyList(),
                title = result.data?.movieCatData?.title ?: "Unknown"
            )

            // Only the first tag drives the fetch; other tags stay in movieCatData unqueried.
            val name = result.data?.movieCatData?.tags?.getOrNull(0)

            // name is read before null entries are filtered, so tags [null, "drama"] skip the
            // fetch and emit the Error pair.
            if (!name.isNullOrEmpty()) {
                viewModel.repository.fetchMoviesByTag(name).map { moviePageResult ->
                    movieCatData to moviePageResult
                }
            } else {
                flowOf(
                    movieCatData to NetworkResult.Error(Exception("No valid tag").toString())
                )
            }
        } else {
            // A non-success result is forwarded unchanged, typed as the movie list result, beside
            // placeholder data with count 0.
            val movieCatData = MovieCat.MovieCatData(0, tagId, emptyList(), "Unknown")
            flowOf(movieCatData to result as NetworkResult<List<MovieResult.DataMovie.Item>>)
        }
    }
}
