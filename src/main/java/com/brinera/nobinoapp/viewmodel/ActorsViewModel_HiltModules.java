/*
 * Enrolls ActorsViewModel in Hilt's view-model lookup through two Dagger modules that both key
 * their map entries by the class; the holder class cannot be instantiated.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ActorsViewModel_HiltModules {
  private ActorsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActorsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActorsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is a marker; only the presence of the class key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActorsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
