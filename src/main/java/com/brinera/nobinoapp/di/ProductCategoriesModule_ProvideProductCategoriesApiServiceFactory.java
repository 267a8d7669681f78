/*
 * Supplies ProductCategoriesApiInterface to Dagger. It resolves a Retrofit and passes it to
 * ProductCategoriesModule's provideProductCategoriesApiService, then null-checks the result.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.ProductCategoriesApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductCategoriesModule_ProvideProductCategoriesApiServiceFactory implements Factory<ProductCategoriesApiInterface> {
  /**
   * Fixed at construction and read on every get. A separate purchase Retrofit binding also exists,
   * so the graph wiring, not this class, picks which Retrofit arrives here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProductCategoriesModule_ProvideProductCategoriesApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductCategoriesApiInterface get() {
    return provideProductCategoriesApiService(retrofitProvider.get());
  }

  public static ProductCategoriesModule_ProvideProductCategoriesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProductCategoriesModule_ProvideProductCategoriesApiServiceFactory(retrofitProvider);
  }

  public static ProductCategoriesApiInterface provideProductCategoriesApiService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProductCategoriesModule.INSTANCE.provideProductCategoriesApiService(retrofit));
  }
}
