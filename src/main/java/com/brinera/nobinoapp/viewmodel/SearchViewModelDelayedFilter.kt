/*
 * Filters paging data down to items whose name contains the text, after a two-second wait; blank
 * text returns the data unchanged without waiting.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingData
import androidx.paging.filter
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import kotlinx.coroutines.delay

internal suspend fun PagingData<MovieResult.DataMovie.Item>.delayedTextFilter(
    text: String
): PagingData<MovieResult.DataMovie.Item> {
    if (text.isBlank()) return this
    delay(2_000)
    return this.filter { item ->
        item.matchesSearchText(text)
    }
}
