/*
 * Supplies ActorsViewModel instances for injection: get() pulls a ProductDetailsRepository from
 * the stored provider on each call and passes it to newInstance, so every call constructs a new
 * view model.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActorsViewModel_Factory implements Factory<ActorsViewModel> {
  private final Provider<ProductDetailsRepository> repositoryProvider;

  public ActorsViewModel_Factory(Provider<ProductDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActorsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ActorsViewModel_Factory create(
      Provider<ProductDetailsRepository> repositoryProvider) {
    return new ActorsViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call, usable without any provider when a repository is already at hand.
   */
  public static ActorsViewModel newInstance(ProductDetailsRepository repository) {
    return new ActorsViewModel(repository);
  }
}
