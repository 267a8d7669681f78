/*
 * Loads a person's details into a StateFlow and pages through that person's products. fetchPerson
 * fills person, which stays Loading until the first call returns. personProducts builds a Pager
 * whose source asks the repository for loadSize products from an offset, and it stops once the
 * server's total is reached.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * An actor's or director's page: the person and, in pages, the films and series they are in.
 */
@HiltViewModel
class ActorsViewModel @Inject constructor(
    private val repository: ProductDetailsRepository,
) : ViewModel() {

    private val _person = MutableStateFlow<NetworkResult<ProductModel.MovieInfo.Actor>>(NetworkResult.Loading())
    val person = _person.asStateFlow()

    fun fetchPerson(id: Int) {
        // Each call starts its own request, and whichever request finishes last sets the value.
        viewModelScope.launch { _person.value = repository.getPerson(id) }
    }

    fun personProducts(id: Int): Flow<PagingData<MovieResult.DataMovie.Item>> =
        Pager(PagingConfig(pageSize = 12)) { PersonProductsSource(repository, id) }.flow
}

/** The key is the offset of the page's first product. */
private class PersonProductsSource(
    private val repository: ProductDetailsRepository,
    private val personId: Int,
) : PagingSource<Int, MovieResult.DataMovie.Item>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieResult.DataMovie.Item> {
        // The first load has no key and starts at offset 0; with pageSize 12, Paging by default
        // asks for 36 items for it, since initialLoadSize defaults to three pages.
        val offset = params.key ?: 0
        val result = repository.getPersonProducts(personId, params.loadSize, offset)
        val info = result.data?.movieInfo ?: return LoadResult.Error(IllegalStateException(result.message))
        val items = info.items.orEmpty().filterNotNull()
        // Example: offset 36 with 12 items back and a total of 50 gives next 48; at 48 with 2
        // items, next is 50, which is not below 50, so paging ends.
        val next = offset + items.size
        return LoadResult.Page(items, null, if (items.isEmpty() || next >= (info.total ?: 0)) null else next)
    }

    /**
     * A refresh always starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieResult.DataMovie.Item>): Int? = null
}
