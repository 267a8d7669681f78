/*
 * Supplies the Retrofit built by NetworkModule's providePurchaseRetrofit from an OkHttpClient
 * obtained through the stored provider, null-checking the result.
 */
package com.brinera.nobinoapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePurchaseRetrofitFactory implements Factory<Retrofit> {
  /**
   * The type is a plain OkHttpClient provider. Which of the module's clients, with or without
   * auth, gets fed in is decided by the binding passed to create, not by this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePurchaseRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePurchaseRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePurchaseRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePurchaseRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit providePurchaseRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePurchaseRetrofit(okHttpClient));
  }
}
