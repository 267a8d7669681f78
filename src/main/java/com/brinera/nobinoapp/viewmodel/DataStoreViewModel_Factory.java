/*
 * Supplies DataStoreViewModel instances for injection: get() pulls a DataStoreRepository from the
 * stored provider on each call and passes it to newInstance, so each call constructs a new view
 * model.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.datastore.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  private final Provider<DataStoreRepository> repositoryProvider;

  public DataStoreViewModel_Factory(Provider<DataStoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataStoreViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DataStoreViewModel_Factory create(
      Provider<DataStoreRepository> repositoryProvider) {
    return new DataStoreViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository, bypassing the provider, for callers that
   * already hold one.
   */
  public static DataStoreViewModel newInstance(DataStoreRepository repository) {
    return new DataStoreViewModel(repository);
  }
}
