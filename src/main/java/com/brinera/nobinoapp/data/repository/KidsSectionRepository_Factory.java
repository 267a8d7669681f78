/*
 * Produces KidsSectionRepository objects for Dagger's Factory interface. get takes a SearchApi
 * from the stored provider, and newInstance hands it to the repository constructor.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.SearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KidsSectionRepository_Factory implements Factory<KidsSectionRepository> {
  private final Provider<SearchApi> apiProvider;

  public KidsSectionRepository_Factory(Provider<SearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing is cached here: every call resolves the provider again and builds a separate
   * repository.
   */
  @Override
  public KidsSectionRepository get() {
    return newInstance(apiProvider.get());
  }

  public static KidsSectionRepository_Factory create(Provider<SearchApi> apiProvider) {
    return new KidsSectionRepository_Factory(apiProvider);
  }

  public static KidsSectionRepository newInstance(SearchApi api) {
    return new KidsSectionRepository(api);
  }
}
