/*
 * Builds the OkHttpClient that carries an AuthInterceptor together with an HttpLoggingInterceptor.
 * It resolves both from their providers and passes them to NetworkModule's provideOkHttpWithAuth,
 * whose result is null-checked. Unlike the factory for the client without auth, this one holds
 * state: two providers fixed at construction.
 */
package com.brinera.nobinoapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpWithAuthFactory implements Factory<OkHttpClient> {
  /**
   * Queried on every get call. Whether that yields a new AuthInterceptor each time depends on how
   * this provider is bound.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpWithAuthFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the auth provider is called before the
    // logging provider. Neither result is kept by the factory.
    return provideOkHttpWithAuth(authInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpWithAuthFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpWithAuthFactory(authInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpWithAuth(AuthInterceptor authInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpWithAuth(authInterceptor, loggingInterceptor));
  }
}
