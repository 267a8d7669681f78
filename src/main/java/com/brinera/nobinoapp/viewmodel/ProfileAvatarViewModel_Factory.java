/*
 * Builds ProfileAvatarViewModel instances for Dagger from a provider of ProfileRepository and a
 * provider of DataStoreRepository. get() asks each provider for a value and passes both to
 * newInstance, which calls the constructor directly. create only wraps the two providers in a new
 * factory; nothing is fetched from them until get() runs.
 */
package com.brinera.nobinoapp.viewmodel;

import com.brinera.nobinoapp.data.datastore.DataStoreRepository;
import com.brinera.nobinoapp.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAvatarViewModel_Factory implements Factory<ProfileAvatarViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public ProfileAvatarViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public ProfileAvatarViewModel get() {
    // Argument order must match the constructor: the profile repository first, then the data store
    // repository; each is fetched anew from its provider on every call.
    return newInstance(repositoryProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static ProfileAvatarViewModel_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new ProfileAvatarViewModel_Factory(repositoryProvider, dataStoreRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the ViewModel without going through
   * providers.
   */
  public static ProfileAvatarViewModel newInstance(ProfileRepository repository,
      DataStoreRepository dataStoreRepository) {
    return new ProfileAvatarViewModel(repository, dataStoreRepository);
  }
}
