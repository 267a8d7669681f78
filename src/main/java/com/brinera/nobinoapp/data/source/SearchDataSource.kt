/*
 * Runs the search API one page per load, with every filter fixed at construction, and maps each
 * result to a page through productPage.
 */
package com.brinera.nobinoapp.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.SearchApi

/**
 * Search results page by page, [pageSize] at a time. tag, countries and the id lists are joined by
 * commas; blank ones and null years do not filter.
 */
open class SearchDataSource(
    private val repository: SearchApi,
    private val tag: String,
    private val category: List<String>,
    private val countries: String,
    private val query: String,
    private val pageSize: Int = 20,
    private val actorIds: String = "",
    private val subtitleIds: String = "",
    private val audioIds: String = "",
    private val yearFrom: Int? = null,
    private val yearTo: Int? = null,
) : PagingSource<Int, MovieResult.DataMovie.Item>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieResult.DataMovie.Item> {
        val offset = params.key ?: 0
        // A fresh BaseApiResponse per load, used only for safeApiCall's wrapping.
        val result = BaseApiResponse().safeApiCall {
            // The arguments are positional and must follow searchProducts: size, offset, name,
            // tag, category, countries, persons, subtitles, audios, then the years. pageSize is
            // sent instead of params.loadSize, so every request asks for the same number of items.
            repository.searchProducts(
                pageSize, offset, query, tag, category, countries, actorIds, subtitleIds, audioIds, yearFrom, yearTo,
            )
        }
        return productPage(offset, result)
    }

    /**
     * With a null refresh key, a refresh restarts from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieResult.DataMovie.Item>): Int? = null
}
