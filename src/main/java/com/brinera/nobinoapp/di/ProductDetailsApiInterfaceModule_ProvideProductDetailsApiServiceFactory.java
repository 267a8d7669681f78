/*
 * Supplies ProductDetailsApiInterface to Dagger. It resolves a Retrofit from the stored provider,
 * delegates to ProductDetailsApiInterfaceModule's provideProductDetailsApiService and null-checks
 * what comes back.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.ProductDetailsApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailsApiInterfaceModule_ProvideProductDetailsApiServiceFactory implements Factory<ProductDetailsApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailsApiInterfaceModule_ProvideProductDetailsApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductDetailsApiInterface get() {
    // Each get resolves the Retrofit anew. The service's calls then use whatever client and
    // configuration that Retrofit instance carries.
    return provideProductDetailsApiService(retrofitProvider.get());
  }

  public static ProductDetailsApiInterfaceModule_ProvideProductDetailsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProductDetailsApiInterfaceModule_ProvideProductDetailsApiServiceFactory(retrofitProvider);
  }

  public static ProductDetailsApiInterface provideProductDetailsApiService(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // letting a null service reach its callers.
    return Preconditions.checkNotNullFromProvides(ProductDetailsApiInterfaceModule.INSTANCE.provideProductDetailsApiService(retrofit));
  }
}
