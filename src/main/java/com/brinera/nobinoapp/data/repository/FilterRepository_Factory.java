/*
 * Supplies FilterRepository objects through Dagger's Factory interface by reading a
 * HomeApiInterface from the held provider and handing it to the constructor in newInstance.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.HomeApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<HomeApiInterface> apiProvider;

  public FilterRepository_Factory(Provider<HomeApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Each call fetches the api again and returns a new repository. Whether the api object is shared
   * depends on the provider passed to create.
   */
  @Override
  public FilterRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FilterRepository_Factory create(Provider<HomeApiInterface> apiProvider) {
    return new FilterRepository_Factory(apiProvider);
  }

  public static FilterRepository newInstance(HomeApiInterface api) {
    return new FilterRepository(api);
  }
}
