/*
 * Enrolls ProductCategoriesViewModel in Hilt's view-model lookup through two Dagger modules that
 * key their entries by the same class; the outer class only groups them and cannot be
 * instantiated.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ProductCategoriesViewModel_HiltModules {
  private ProductCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type as ViewModel lets Hilt look up and build the instance by class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductCategoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
