package com.brinera.nobinoapp.viewmodel;

import dagger.internal.Factory;

/**
 * Stateless, so all callers share one instance; get() boxes the constant.
 */
public final class KidsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KidsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KidsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final KidsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
