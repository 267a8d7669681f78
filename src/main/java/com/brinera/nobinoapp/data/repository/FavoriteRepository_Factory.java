/*
 * Builds FavoriteRepository objects for Dagger's Factory interface. The stored provider supplies a
 * ProfileApiInterface, and get passes it to newInstance, which calls the constructor.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.ProfileApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
  private final Provider<ProfileApiInterface> apiProvider;

  public FavoriteRepository_Factory(Provider<ProfileApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Asks the provider for an api on every call and constructs a fresh repository, so this factory
   * caches no instance.
   */
  @Override
  public FavoriteRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FavoriteRepository_Factory create(Provider<ProfileApiInterface> apiProvider) {
    return new FavoriteRepository_Factory(apiProvider);
  }

  public static FavoriteRepository newInstance(ProfileApiInterface api) {
    return new FavoriteRepository(api);
  }
}
