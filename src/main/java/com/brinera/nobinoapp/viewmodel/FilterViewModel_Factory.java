/*
 * Supplies FilterViewModel instances for injection: get() pulls a FilterRepository from the stored
 * provider on every call and hands it to newInstance, so each call constructs a new view model.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.repository.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  public FilterViewModel_Factory(Provider<FilterRepository> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(filterRepositoryProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<FilterRepository> filterRepositoryProvider) {
    return new FilterViewModel_Factory(filterRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold a FilterRepository and need no provider.
   */
  public static FilterViewModel newInstance(FilterRepository filterRepository) {
    return new FilterViewModel(filterRepository);
  }
}
