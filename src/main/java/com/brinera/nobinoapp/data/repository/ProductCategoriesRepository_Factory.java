/*
 * Builds ProductCategoriesRepository objects for Dagger's Factory interface. The stored provider
 * yields a ProductCategoriesApiInterface on each get, and newInstance passes it straight to the
 * repository constructor.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.ProductCategoriesApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoriesRepository_Factory implements Factory<ProductCategoriesRepository> {
  private final Provider<ProductCategoriesApiInterface> apiProvider;

  public ProductCategoriesRepository_Factory(
      Provider<ProductCategoriesApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Returns a new repository on every call, because newInstance always uses the constructor, and
   * the api comes from a fresh provider lookup each time.
   */
  @Override
  public ProductCategoriesRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProductCategoriesRepository_Factory create(
      Provider<ProductCategoriesApiInterface> apiProvider) {
    return new ProductCategoriesRepository_Factory(apiProvider);
  }

  public static ProductCategoriesRepository newInstance(ProductCategoriesApiInterface api) {
    return new ProductCategoriesRepository(api);
  }
}
