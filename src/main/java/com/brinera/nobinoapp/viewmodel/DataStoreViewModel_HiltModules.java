/*
 * Enrolls DataStoreViewModel in Hilt's view-model lookup with two Dagger modules keyed by the
 * class; the outer class only groups them and cannot be instantiated.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class DataStoreViewModel_HiltModules {
  private DataStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binding needs no module instance, which is why this module has only a private
     * constructor and no fields.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DataStoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DataStoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DataStoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
