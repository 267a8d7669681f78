/*
 * Stateless Dagger factory for the HttpLoggingInterceptor produced by NetworkModule's
 * interceptor$app_release method, with a null check on the result.
 */
package com.brinera.nobinoapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Interceptor$app_releaseFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return interceptor$app_release();
  }

  public static NetworkModule_Interceptor$app_releaseFactory create() {
    // The factory has no fields, so create always hands back the one shared instance kept in
    // InstanceHolder instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor interceptor$app_release() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.interceptor$app_release());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Interceptor$app_releaseFactory INSTANCE = new NetworkModule_Interceptor$app_releaseFactory();
  }
}
