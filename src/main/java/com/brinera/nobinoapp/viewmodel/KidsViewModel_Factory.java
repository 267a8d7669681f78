/*
 * Supplies KidsViewModel instances for injection: get() pulls a KidsRepository from the stored
 * provider each call and passes it to newInstance, so every call constructs a new view model.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.repository.KidsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KidsViewModel_Factory implements Factory<KidsViewModel> {
  private final Provider<KidsRepository> repositoryProvider;

  public KidsViewModel_Factory(Provider<KidsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KidsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static KidsViewModel_Factory create(Provider<KidsRepository> repositoryProvider) {
    return new KidsViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call, usable without a provider when a repository is at hand.
   */
  public static KidsViewModel newInstance(KidsRepository repository) {
    return new KidsViewModel(repository);
  }
}
