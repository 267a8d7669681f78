/*
 * Supplies HomeRepository objects through Dagger's Factory interface. get reads a HomeApiInterface
 * from the stored provider, and newInstance passes it to the constructor.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.HomeApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApiInterface> apiProvider;

  public HomeRepository_Factory(Provider<HomeApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApiInterface> apiProvider) {
    return new HomeRepository_Factory(apiProvider);
  }

  /**
   * Usable without a provider when the caller already holds an api, which skips the factory object
   * altogether.
   */
  public static HomeRepository newInstance(HomeApiInterface api) {
    return new HomeRepository(api);
  }
}
