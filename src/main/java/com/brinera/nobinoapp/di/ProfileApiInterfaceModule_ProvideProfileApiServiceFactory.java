/*
 * Supplies ProfileApiInterface to Dagger by resolving a Retrofit and passing it to
 * ProfileApiInterfaceModule's provideProfileApiService, with a null check on the result.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.ProfileApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiInterfaceModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiInterfaceModule_ProvideProfileApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiInterface get() {
    // No service instance is kept. Every call resolves the Retrofit and asks the module again, so
    // reuse depends on the bindings around this factory.
    return provideProfileApiService(retrofitProvider.get());
  }

  public static ProfileApiInterfaceModule_ProvideProfileApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApiInterfaceModule_ProvideProfileApiServiceFactory(retrofitProvider);
  }

  public static ProfileApiInterface provideProfileApiService(Retrofit retrofit) {
    // A null from the module method raises NullPointerException here, at injection time.
    return Preconditions.checkNotNullFromProvides(ProfileApiInterfaceModule.INSTANCE.provideProfileApiService(retrofit));
  }
}
