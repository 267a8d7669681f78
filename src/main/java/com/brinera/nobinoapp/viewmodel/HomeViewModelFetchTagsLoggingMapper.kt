/*
 * Turns the result of a tag lookup into a flow of category-and-movies pairs for the home page,
 * logging the tag it picks. A success yields the category data paired with every result that
 * fetchMoviesByTag emits for the first tag. Any other lookup result yields a single pair with
 * placeholder category data.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.repository.fetchMoviesByTag
import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class HomeViewModelFetchTagsLoggingMapper(
    private val tagId: Int,
    private val viewModel: HomeViewModel
) {
    /**
     * Emits pairs of category data and movie results; the id is always tagId, never taken from the
     * response.
     */
    suspend operator fun invoke(result: NetworkResult<MovieCat>):
            Flow<Pair<MovieCat.MovieCatData, NetworkResult<List<MovieResult.DataMovie.Item>>>> {
        return if (result is NetworkResult.Success) {
            // When the response lacks a field, count falls back to 0, tags to an empty list and
            // title to Unknown; null entries are dropped from tags.
            val movieCatData = MovieCat.MovieCatData(
                count = result.data?.movieCatData?.count ?: 0,
                id = tagId,
                tags = result.data?.movieCatData?.tags?.mapNotNull { it } ?: emptyList(),
                title = result.data?.movieCatData?.title ?: "Unknown"
            )

            // Only the first tag drives the movie fetch; later tags stay in movieCatData but are
            // never queried.
            val name = result.data?.movieCatData?.tags?.getOrNull(0)
            // name is read from the raw tag list, not the filtered one, so tags [null, "drama"]
            // give movieCatData.tags ["drama"] yet a null name, and no fetch happens.
            Timber.d("tags new.." + name.toString())
            // A null or empty first tag yields one Error pair instead of a fetch.
            if (!name.isNullOrEmpty()) {
                viewModel.repository.fetchMoviesByTag(name).map { moviePageResult ->
                    movieCatData to moviePageResult
                }
            } else {
                // The message is the exception's toString, so it reads java.lang.Exception: No
                // valid tag.
                flowOf(
                    movieCatData to NetworkResult.Error(Exception("No valid tag").toString())
                )
            }
        } else {
            val movieCatData = MovieCat.MovieCatData(0, tagId, emptyList(), "Unknown")
            // The cast only changes the static type; generics are erased, so the Error or Loading
            // object passes through as it came.
            flowOf(movieCatData to result as NetworkResult<List<MovieResult.DataMovie.Item>>)
        }
    }
}
