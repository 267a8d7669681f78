/*
 * Enrolls KidsViewModel in Hilt's view-model lookup through two Dagger modules keyed by the same
 * class; the outer class cannot be instantiated.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class KidsViewModel_HiltModules {
  private KidsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KidsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KidsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker; Hilt relies on the class key being present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KidsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
