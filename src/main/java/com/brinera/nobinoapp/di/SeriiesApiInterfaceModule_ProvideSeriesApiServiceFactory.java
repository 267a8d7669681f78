/*
 * Supplies a ProductsInterface to Dagger by resolving a Retrofit and passing it to
 * SeriiesApiInterfaceModule's provideSeriesApiService, then null-checking the result.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.ProductsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The bound type is ProductsInterface even though the method is named provideSeriesApiService.
 * Injection sites must therefore request ProductsInterface to receive this service.
 */
public final class SeriiesApiInterfaceModule_ProvideSeriesApiServiceFactory implements Factory<ProductsInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public SeriiesApiInterfaceModule_ProvideSeriesApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductsInterface get() {
    return provideSeriesApiService(retrofitProvider.get());
  }

  public static SeriiesApiInterfaceModule_ProvideSeriesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SeriiesApiInterfaceModule_ProvideSeriesApiServiceFactory(retrofitProvider);
  }

  public static ProductsInterface provideSeriesApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(SeriiesApiInterfaceModule.INSTANCE.provideSeriesApiService(retrofit));
  }
}
