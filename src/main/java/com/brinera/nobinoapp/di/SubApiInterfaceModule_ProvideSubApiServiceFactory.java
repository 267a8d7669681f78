/*
 * Supplies SubsCriptionInterface to Dagger: get resolves a Retrofit from the stored provider and
 * passes it to SubApiInterfaceModule's provideSubApiService.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.SubsCriptionInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubApiInterfaceModule_ProvideSubApiServiceFactory implements Factory<SubsCriptionInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public SubApiInterfaceModule_ProvideSubApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubsCriptionInterface get() {
    // The Retrofit is resolved on each call and the service is never cached by this factory.
    return provideSubApiService(retrofitProvider.get());
  }

  public static SubApiInterfaceModule_ProvideSubApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SubApiInterfaceModule_ProvideSubApiServiceFactory(retrofitProvider);
  }

  public static SubsCriptionInterface provideSubApiService(Retrofit retrofit) {
    // A null service from the module makes checkNotNullFromProvides throw NullPointerException
    // immediately.
    return Preconditions.checkNotNullFromProvides(SubApiInterfaceModule.INSTANCE.provideSubApiService(retrofit));
  }
}
