/*
 * Supplies SubsCriptioonRepository objects for Dagger's Factory interface, taking a
 * SubsCriptionInterface from the stored provider in get and passing it to the constructor through
 * newInstance.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.SubsCriptionInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsCriptioonRepository_Factory implements Factory<SubsCriptioonRepository> {
  private final Provider<SubsCriptionInterface> apiProvider;

  public SubsCriptioonRepository_Factory(Provider<SubsCriptionInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SubsCriptioonRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Only stores the provider. The api is not requested until get runs, and each get then builds
   * its own repository.
   */
  public static SubsCriptioonRepository_Factory create(Provider<SubsCriptionInterface> apiProvider) {
    return new SubsCriptioonRepository_Factory(apiProvider);
  }

  public static SubsCriptioonRepository newInstance(SubsCriptionInterface api) {
    return new SubsCriptioonRepository(api);
  }
}
