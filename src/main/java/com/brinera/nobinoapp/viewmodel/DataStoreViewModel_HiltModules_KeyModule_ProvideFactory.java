package com.brinera.nobinoapp.viewmodel;

import dagger.internal.Factory;

/**
 * One shared stateless instance; get() returns the key module's constant true, boxed.
 */
public final class DataStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataStoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first refers to it.
   */
  private static final class InstanceHolder {
    private static final DataStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
