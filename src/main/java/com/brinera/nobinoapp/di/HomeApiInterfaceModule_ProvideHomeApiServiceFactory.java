/*
 * Supplies the HomeApiInterface to Dagger. get resolves a Retrofit from the provider, hands it to
 * the module's provideHomeApiService and null-checks the result before returning it.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.HomeApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeApiInterfaceModule_ProvideHomeApiServiceFactory implements Factory<HomeApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeApiInterfaceModule_ProvideHomeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApiInterface get() {
    return provideHomeApiService(retrofitProvider.get());
  }

  public static HomeApiInterfaceModule_ProvideHomeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeApiInterfaceModule_ProvideHomeApiServiceFactory(retrofitProvider);
  }

  public static HomeApiInterface provideHomeApiService(Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException. The
    // Retrofit bound to the provider decides which HTTP client and base URL the service calls go
    // through.
    return Preconditions.checkNotNullFromProvides(HomeApiInterfaceModule.INSTANCE.provideHomeApiService(retrofit));
  }
}
