/*
 * Builds SubsCriptionViewModel instances for Dagger from a single provider of
 * SubsCriptioonRepository. get() pulls one repository from the provider on each call and passes it
 * to newInstance, which calls the constructor; create only wraps the provider in a new factory.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.repository.SubsCriptioonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsCriptionViewModel_Factory implements Factory<SubsCriptionViewModel> {
  private final Provider<SubsCriptioonRepository> repositoryProvider;

  public SubsCriptionViewModel_Factory(Provider<SubsCriptioonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubsCriptionViewModel get() {
    // Each call builds a new ViewModel; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static SubsCriptionViewModel_Factory create(
      Provider<SubsCriptioonRepository> repositoryProvider) {
    return new SubsCriptionViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel directly from a repository the caller already holds, bypassing the
   * provider.
   */
  public static SubsCriptionViewModel newInstance(SubsCriptioonRepository repository) {
    return new SubsCriptionViewModel(repository);
  }
}
