/*
 * Supplies ProductsRepository objects for Dagger's Factory interface. get draws a
 * ProductsInterface from the held provider, and newInstance passes it to the constructor.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.ProductsInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<ProductsInterface> apiProvider;

  public ProductsRepository_Factory(Provider<ProductsInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the provider on every call and wraps the result in a new repository, so two calls
   * never return the same object.
   */
  @Override
  public ProductsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<ProductsInterface> apiProvider) {
    return new ProductsRepository_Factory(apiProvider);
  }

  public static ProductsRepository newInstance(ProductsInterface api) {
    return new ProductsRepository(api);
  }
}
