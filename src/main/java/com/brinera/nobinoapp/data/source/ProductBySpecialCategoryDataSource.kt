/*
 * Pages a category's products from HomeRepository and passes each wrapped result to productPage,
 * which maps it to a page or an error.
 */
package com.brinera.nobinoapp.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.repository.HomeRepository

/**
 * The products of a product category, optionally narrowed by tag, countries and name, page by
 * page.
 */
class ProductBySpecialCategoryDataSource(
    private val repository: HomeRepository,
    private val categoryId: String,
    private val tag: String,
    private val countries: String = "",
    private val name: String = "",
) : PagingSource<Int, MovieResult.DataMovie.Item>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieResult.DataMovie.Item> {
        // The key is null on the first load and on every refresh, so both start at offset 0.
        val offset = params.key ?: 0
        // params.loadSize is the request size. The first load can be larger, but the offsets still
        // line up because the next key counts the items received.
        return productPage(
            offset,
            repository.getProductsBySpecialCategory(categoryId, tag, countries, name, params.loadSize, offset),
        )
    }

    override fun getRefreshKey(state: PagingState<Int, MovieResult.DataMovie.Item>): Int? = null
}
