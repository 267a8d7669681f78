/*
 * Supplies ProductDetailsViewModel instances for injection: the constructor keeps a
 * ProductDetailsRepository provider and a DataStoreRepository provider, and each get() pulls one
 * value from each and passes them to newInstance, which calls the view model constructor.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.datastore.DataStoreRepository;
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  private final Provider<ProductDetailsRepository> repositoryProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public ProductDetailsViewModel_Factory(Provider<ProductDetailsRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // Both providers are queried on every call, so each get() constructs a new view model; the
    // argument order, details repository first and data store repository second, must match
    // newInstance and the constructor.
    return newInstance(repositoryProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static ProductDetailsViewModel_Factory create(
      Provider<ProductDetailsRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new ProductDetailsViewModel_Factory(repositoryProvider, dataStoreRepositoryProvider);
  }

  /**
   * Builds the view model directly from both repositories, bypassing the providers, for callers
   * that already hold them.
   */
  public static ProductDetailsViewModel newInstance(ProductDetailsRepository repository,
      DataStoreRepository dataStoreRepository) {
    return new ProductDetailsViewModel(repository, dataStoreRepository);
  }
}
