package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.repository.fetchMovieDisplayData

/**
 * Fetches the display data for the given tags; the result is not used.
 */
internal suspend fun HomeViewModel.loadMovieDisplayData(tagIds:List<Int>){

    // If the fetch throws, the exception reaches the caller and nothing changes.
    repository.fetchMovieDisplayData(tagIds)

}
