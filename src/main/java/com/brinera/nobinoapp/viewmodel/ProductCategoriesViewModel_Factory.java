/*
 * Supplies ProductCategoriesViewModel instances for injection: get() pulls a
 * ProductCategoriesRepository from the stored provider on every call and passes it to newInstance,
 * so each call constructs a new view model rather than reusing one.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.repository.ProductCategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoriesViewModel_Factory implements Factory<ProductCategoriesViewModel> {
  private final Provider<ProductCategoriesRepository> repositoryProvider;

  public ProductCategoriesViewModel_Factory(
      Provider<ProductCategoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductCategoriesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ProductCategoriesViewModel_Factory create(
      Provider<ProductCategoriesRepository> repositoryProvider) {
    return new ProductCategoriesViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold a ProductCategoriesRepository and need
   * no provider.
   */
  public static ProductCategoriesViewModel newInstance(ProductCategoriesRepository repository) {
    return new ProductCategoriesViewModel(repository);
  }
}
