/*
 * Exposes paged kids-section movie items filtered by tag, category and age. Filters live in one
 * params state flow that only updateFilters writes, merging each change into the current values.
 * kidsProductFlow maps each params value to a new Pager whose data source gets those filters,
 * cached in viewModelScope so collectors share one stream.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.repository.KidsSectionRepository
import com.brinera.nobinoapp.data.source.KidsAgeSectionDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class KidsSectionViewModel @Inject constructor(
    private val repository: KidsSectionRepository
) : ViewModel()
{
  private val _kidsProduct = MutableStateFlow<PagingData<MovieResult.DataMovie.Item>>(PagingData.empty())
  val kidsProduct: StateFlow<PagingData<MovieResult.DataMovie.Item>> = _kidsProduct.asStateFlow()

  private val _isLoading = MutableStateFlow(false)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()


  /**
   * Every new value here makes flatMapLatest cancel the previous pager's flow and start paging
   * again from the first page.
   */
  private val _searchParams = MutableStateFlow(KidsSectionParams())

  // A new pager is built whenever the search parameters change.
  @OptIn(ExperimentalCoroutinesApi::class)
  val kidsProductFlow = _searchParams.flatMapLatest { params ->
      Pager(
        config = PagingConfig(
          pageSize = 20,
          enablePlaceholders = false,
          initialLoadSize = 20
        ),
        pagingSourceFactory = {
          KidsAgeSectionDataSource(
            repository,
            params.tag,
            params.category,
            params.age
          )
        }
      ).flow
    }.cachedIn(viewModelScope)


  /**
   * Null arguments keep the current value, so updateFilters(age = listOf("3")) changes only age
   * and leaves tag and category as they were; a filter cannot be set back to null through this
   * method.
   */
  fun updateFilters(
    tag: String? = null,
    category: List<String>? = null,
    age: List<String>? = null
  ) {
    // StateFlow skips a value equal to the current one, so the pager is rebuilt only when the
    // params compare unequal.
    _searchParams.value = _searchParams.value.copy(
      tag = tag ?: _searchParams.value.tag,
      category = category ?: _searchParams.value.category,
      age = age ?: _searchParams.value.age
    )
  }


}
