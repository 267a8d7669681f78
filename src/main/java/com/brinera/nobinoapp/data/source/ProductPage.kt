/*
 * Shared mapping from a NetworkResult of products to a Paging LoadResult, for the offset-keyed
 * product sources.
 */
package com.brinera.nobinoapp.data.source

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult

/**
 * The paging sources' keys are offsets. A page of products loaded from [offset]; the next key is
 * null once the backend's total is reached or a page comes back empty.
 */
internal fun productPage(
    offset: Int,
    result: NetworkResult<MovieResult>,
): PagingSource.LoadResult<Int, MovieResult.DataMovie.Item> {
    // Any result that is not Success becomes an error, Loading included.
    if (result !is NetworkResult.Success) return PagingSource.LoadResult.Error(Exception(result.message))
    val info = result.data?.movieInfo
    val items = info?.items?.filterNotNull().orEmpty()
    // For example, offset 36 with 4 items and total 40 gives 40, so the next key is null. A
    // missing total is treated as equal to next, so paging stops after that page.
    val next = offset + items.size
    return PagingSource.LoadResult.Page(
        data = items,
        prevKey = null,
        nextKey = if (items.isEmpty() || next >= (info?.total ?: next)) null else next,
    )
}
