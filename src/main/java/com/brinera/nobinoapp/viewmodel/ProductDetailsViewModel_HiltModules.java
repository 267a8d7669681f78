/*
 * Registers ProductDetailsViewModel in two Dagger map multibindings, both keyed by its class, so
 * Hilt's ViewModel factory can tell the class is injectable and can obtain an instance for that
 * key.
 */
package com.brinera.nobinoapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ProductDetailsViewModel_HiltModules {
  private ProductDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map value is the injected ViewModel seen as its base type; it is built only when the
     * entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key is read from this map; the value true carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProductDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
