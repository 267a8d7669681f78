/*
 * Produces MoviesRepository objects for Dagger's Factory interface, pulling a ProductsInterface
 * from the held provider in get and passing it to the constructor via newInstance.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.ProductsInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviesRepository_Factory implements Factory<MoviesRepository> {
  /**
   * The provider is kept rather than the api itself, so the api is requested only when get runs.
   */
  private final Provider<ProductsInterface> apiProvider;

  public MoviesRepository_Factory(Provider<ProductsInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MoviesRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MoviesRepository_Factory create(Provider<ProductsInterface> apiProvider) {
    return new MoviesRepository_Factory(apiProvider);
  }

  public static MoviesRepository newInstance(ProductsInterface api) {
    return new MoviesRepository(api);
  }
}
