/*
 * Creates KidsRepository objects for Dagger's Factory interface, drawing a HomeApiInterface from
 * the held provider on each get and constructing the repository through newInstance.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.HomeApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KidsRepository_Factory implements Factory<KidsRepository> {
  private final Provider<HomeApiInterface> apiProvider;

  public KidsRepository_Factory(Provider<HomeApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public KidsRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; no api is requested until get is called.
   */
  public static KidsRepository_Factory create(Provider<HomeApiInterface> apiProvider) {
    return new KidsRepository_Factory(apiProvider);
  }

  public static KidsRepository newInstance(HomeApiInterface api) {
    return new KidsRepository(api);
  }
}
