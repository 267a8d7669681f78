/*
 * Loads product categories when the ViewModel is created and exposes them as a NetworkResult flow
 * with a loading flag. getProductCategories can be called again to reload.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.prducts.ProductCategories
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProductCategoriesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductCategoriesViewModel @Inject constructor(
    private val repository: ProductCategoriesRepository
) : ViewModel()
{
  private val _categories =
    MutableStateFlow<NetworkResult<List<ProductCategories.ProductCategoryData>>>(NetworkResult.Loading())

  /**
   * Starts true because init launches the load at once, so observers see loading before any result
   * arrives.
   */
  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading
   val categories: StateFlow<NetworkResult<List<ProductCategories.ProductCategoryData>>>
    get() = _categories.asStateFlow()

  init {
         getProductCategories()
  }
  fun getProductCategories() {
    viewModelScope.launch {
      try {
      _isLoading.value = true
        // Whatever NetworkResult the repository returns, success or error, is passed through
        // unchanged.
        _categories.value = repository.getProductCategories()
      }
      catch (exception:Exception){
            // Any thrown exception becomes an error with a fixed message, and the original cause
            // is dropped.
            _categories.value = NetworkResult.Error("Failed to load categories")
      }
      finally {
        // Runs after success and failure alike, so the flag is reset whichever way the load ends.
        _isLoading.value = false
      }
    }
  }
}
