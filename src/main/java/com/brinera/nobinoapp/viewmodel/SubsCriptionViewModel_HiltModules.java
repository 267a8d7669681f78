/*
 * Adds SubsCriptionViewModel to Hilt's ViewModel maps under its class key, one entry binding the
 * class to its injected instance and one marking the key as present, so lookups by class can build
 * it.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SubsCriptionViewModel_HiltModules {
  private SubsCriptionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SubsCriptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubsCriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key is read from this map; the value true carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubsCriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
