/*
 * Stateless Dagger factory for a second HttpLoggingInterceptor binding, taken from NetworkModule's
 * interceptor2$app_release method and null-checked.
 */
package com.brinera.nobinoapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Interceptor2$app_releaseFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return interceptor2$app_release();
  }

  public static NetworkModule_Interceptor2$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor interceptor2$app_release() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.interceptor2$app_release());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field once, on first access to InstanceHolder. That gives a lazily
     * created single factory without explicit locking.
     */
    private static final NetworkModule_Interceptor2$app_releaseFactory INSTANCE = new NetworkModule_Interceptor2$app_releaseFactory();
  }
}
