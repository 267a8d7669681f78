/*
 * Builds AuthInterceptor instances for Dagger: get pulls a DataStoreRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.datastore.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public AuthInterceptor_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Nothing is cached here, so each call asks the provider again and constructs a fresh
    // interceptor. Any reuse has to come from whatever wraps this factory.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new AuthInterceptor_Factory(dataStoreRepositoryProvider);
  }

  public static AuthInterceptor newInstance(DataStoreRepository dataStoreRepository) {
    return new AuthInterceptor(dataStoreRepository);
  }
}
