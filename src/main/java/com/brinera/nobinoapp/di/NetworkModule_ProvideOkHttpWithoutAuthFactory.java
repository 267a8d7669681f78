/*
 * Stateless Dagger factory for the OkHttpClient from NetworkModule's provideOkHttpWithoutAuth.
 * That method takes no inputs, so the factory keeps no providers and is shared through
 * InstanceHolder.
 */
package com.brinera.nobinoapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpWithoutAuthFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpWithoutAuth();
  }

  public static NetworkModule_ProvideOkHttpWithoutAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpWithoutAuth() {
    // Each call goes back to the module method; the factory itself stores no client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpWithoutAuth());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideOkHttpWithoutAuthFactory INSTANCE = new NetworkModule_ProvideOkHttpWithoutAuthFactory();
  }
}
