/*
 * Dagger Factory that builds SearchApi on each get, by passing the Retrofit provider's value to
 * SearchApiModule's provideSearchApi.
 */
package com.brinera.nobinoapp.di;

import com.brinera.nobinoapp.data.remote.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchApiModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchApiModule_ProvideSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Reads the Retrofit provider on every call; any scoping depends on that provider.
   */
  @Override
  public SearchApi get() {
    return provideSearchApi(retrofitProvider.get());
  }

  public static SearchApiModule_ProvideSearchApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SearchApiModule_ProvideSearchApiFactory(retrofitProvider);
  }

  public static SearchApi provideSearchApi(Retrofit retrofit) {
    // A null from the module throws here and never reaches callers.
    return Preconditions.checkNotNullFromProvides(SearchApiModule.INSTANCE.provideSearchApi(retrofit));
  }
}
