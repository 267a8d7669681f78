/*
 * Supplies KidsSectionViewModel instances for injection: get() pulls a KidsSectionRepository from
 * the stored provider on every call and passes it to newInstance, so each call constructs a new
 * view model.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.repository.KidsSectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KidsSectionViewModel_Factory implements Factory<KidsSectionViewModel> {
  private final Provider<KidsSectionRepository> repositoryProvider;

  public KidsSectionViewModel_Factory(Provider<KidsSectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KidsSectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static KidsSectionViewModel_Factory create(
      Provider<KidsSectionRepository> repositoryProvider) {
    return new KidsSectionViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository, skipping the provider, for callers that
   * already hold one.
   */
  public static KidsSectionViewModel newInstance(KidsSectionRepository repository) {
    return new KidsSectionViewModel(repository);
  }
}
