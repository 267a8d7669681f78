/*
 * Enrolls FilterViewModel in Hilt's view-model lookup through two Dagger modules keyed by the same
 * class; the outer class only groups them.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the instance typed as ViewModel, so Hilt can build it from the key
     * alone.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
