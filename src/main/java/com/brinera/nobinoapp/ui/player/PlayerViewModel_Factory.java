/*
 * Supplies PlayerViewModel instances for injection: the constructor stores a repository provider
 * and an application Context provider, and each get() pulls one value from each and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.brinera.nobinoapp.ui.player;

import android.content.Context;

import com.brinera.nobinoapp.data.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<ProductDetailsRepository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  public PlayerViewModel_Factory(Provider<ProductDetailsRepository> repositoryProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Both providers are queried on every call, so each get() constructs a new view model; the
    // arguments stay in the repository-then-context order the constructor takes.
    return newInstance(repositoryProvider.get(), appContextProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<ProductDetailsRepository> repositoryProvider,
      Provider<Context> appContextProvider) {
    return new PlayerViewModel_Factory(repositoryProvider, appContextProvider);
  }

  public static PlayerViewModel newInstance(ProductDetailsRepository repository,
      Context appContext) {
    return new PlayerViewModel(repository, appContext);
  }
}
