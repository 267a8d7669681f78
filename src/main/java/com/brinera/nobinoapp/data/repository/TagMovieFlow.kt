/*
 * Wraps the tag movie request in a cold flow, so each collection repeats the call.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.prducts.MovieResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeRepository.tagMovieFlow(tag: String, firstTag: String?): Flow<Pair<String, List<MovieResult.DataMovie.Item>>> = flow {
    tagMovieFlowCollect(this, tag, firstTag)
}
