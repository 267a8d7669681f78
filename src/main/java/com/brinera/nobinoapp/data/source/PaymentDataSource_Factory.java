/*
 * Creates PaymentDataSource objects for Dagger's Factory interface. get reads a
 * ProfileApiInterface from the held provider, and newInstance hands it to the data source
 * constructor.
 */
package com.brinera.nobinoapp.data.source;

import com.brinera.nobinoapp.data.remote.ProfileApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDataSource_Factory implements Factory<PaymentDataSource> {
  private final Provider<ProfileApiInterface> apiProvider;

  public PaymentDataSource_Factory(Provider<ProfileApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call asks the provider again and returns a separate data source; this factory caches
   * nothing.
   */
  @Override
  public PaymentDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentDataSource_Factory create(Provider<ProfileApiInterface> apiProvider) {
    return new PaymentDataSource_Factory(apiProvider);
  }

  public static PaymentDataSource newInstance(ProfileApiInterface api) {
    return new PaymentDataSource(api);
  }
}
