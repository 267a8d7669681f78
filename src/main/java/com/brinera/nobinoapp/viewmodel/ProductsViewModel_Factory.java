/*
 * Builds ProductsViewModel instances for Dagger from two providers, one for a ProductsRepository
 * and one for a SavedStateHandle. Each get() pulls one value from each provider and hands them to
 * the constructor through newInstance. create wraps the providers, and newInstance lets callers
 * that already hold both dependencies skip the providers entirely.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.brinera.nobinoapp.data.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<ProductsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductsViewModel_Factory(Provider<ProductsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductsViewModel get() {
    // A new ViewModel is built on every call; whether the repository is shared between calls
    // depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<ProductsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductsViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static ProductsViewModel newInstance(ProductsRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ProductsViewModel(repository, savedStateHandle);
  }
}
