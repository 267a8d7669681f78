/*
 * Looks up a title section for every tag ID concurrently, keeping input order and dropping IDs
 * whose lookup returned null.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.util.MovieSectionByTitle

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun HomeRepository.movieTitleSectionsFetch(tagIds: List<Int>): List<MovieSectionByTitle> =
    coroutineScope {
        // If any lookup throws, coroutineScope cancels the remaining ones and rethrows.
        tagIds.map { id ->
            async {
                this@movieTitleSectionsFetch.movieTitleSectionItemFetch(
                    id
                )
            }
        }.awaitAll().filterNotNull()
    }
