/*
 * Pages the kids' products for one tag, category list and age list through the repository, and
 * turns each result into a page with productPage.
 */
package com.brinera.nobinoapp.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.repository.KidsSectionRepository

/**
 * The kids' products of a tag, categories and age groups, page by page.
 */
class KidsAgeSectionDataSource(
    private val repository: KidsSectionRepository,
    private val tag: String,
    private val category: List<String>,
    private val age: List<String>,
) : PagingSource<Int, MovieResult.DataMovie.Item>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieResult.DataMovie.Item> {
        // A null key means the first load or a refresh, so it starts at offset 0.
        val offset = params.key ?: 0
        return productPage(offset, repository.getKidsMovieByAge(tag, category, age, params.loadSize, offset))
    }

    /**
     * With no refresh key, a refresh always restarts from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieResult.DataMovie.Item>): Int? = null
}
