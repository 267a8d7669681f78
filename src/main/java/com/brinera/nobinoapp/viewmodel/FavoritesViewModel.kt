/*
 * Pages through a user's favourites from the repository. Each load asks for one page of pageSize
 * items by page number, converting the source's 1-based keys to the server's 0-based pages. Paging
 * ends on an empty page or once the pages cover the server's total.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinera.nobinoapp.data.model.favorit.Favorite
import com.brinera.nobinoapp.data.repository.FavoriteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The account's favourites, in pages.
 */
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val repository: FavoriteRepository,
) : ViewModel() {

    /** Pages of [pageSize] favourites from page number [page] on, counted from 1. */
    fun getUserFavorites(page: Int, pageSize: Int): Flow<PagingData<Favorite.FavoriteData.Item>> =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) { FavoritesSource(repository, page, pageSize) }.flow
}

/** The key is the page number from 1; the server counts its pages from 0. */
private class FavoritesSource(
    private val repository: FavoriteRepository,
    private val firstPage: Int,
    private val pageSize: Int,
) : PagingSource<Int, Favorite.FavoriteData.Item>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Favorite.FavoriteData.Item> {
        val page = params.key ?: firstPage
        // load always asks for pageSize items and ignores params.loadSize; initialLoadSize is set
        // to pageSize so that the first load asks for the same amount.
        val result = repository.getUserFavorites(pageSize, page - 1)
        val data = result.data?.data ?: return LoadResult.Error(IllegalStateException(result.message))
        val items = data.items.orEmpty()
        // Example: with pageSize 20 and total 45, page 2 gives 40 < 45, so next is 3; page 3 gives
        // 60 >= 45, so paging ends.
        return LoadResult.Page(items, null, if (items.isEmpty() || page * pageSize >= (data.total ?: 0)) null else page + 1)
    }

    /**
     * A refresh restarts at firstPage.
     */
    override fun getRefreshKey(state: PagingState<Int, Favorite.FavoriteData.Item>): Int? = null
}
