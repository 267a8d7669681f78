/*
 * Builds ProductDetailsRepository objects for Dagger's Factory interface, reading a
 * ProductDetailsApiInterface from the stored provider in get and constructing the repository in
 * newInstance.
 */
package com.brinera.nobinoapp.data.repository;

import com.brinera.nobinoapp.data.remote.ProductDetailsApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsRepository_Factory implements Factory<ProductDetailsRepository> {
  private final Provider<ProductDetailsApiInterface> apiProvider;

  public ProductDetailsRepository_Factory(
      Provider<ProductDetailsApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductDetailsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProductDetailsRepository_Factory create(
      Provider<ProductDetailsApiInterface> apiProvider) {
    return new ProductDetailsRepository_Factory(apiProvider);
  }

  /**
   * Lets code that already holds an api build the repository directly. It uses the same
   * constructor call that get uses, so both paths give the same setup.
   */
  public static ProductDetailsRepository newInstance(ProductDetailsApiInterface api) {
    return new ProductDetailsRepository(api);
  }
}
