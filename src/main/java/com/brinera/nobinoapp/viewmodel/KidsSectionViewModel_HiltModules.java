/*
 * Enrolls KidsSectionViewModel in Hilt's view-model lookup through two Dagger modules keyed by the
 * same class; the outer class only groups them.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class KidsSectionViewModel_HiltModules {
  private KidsSectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type as ViewModel lets Hilt create it by class key without extra
     * provider code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KidsSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KidsSectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KidsSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
