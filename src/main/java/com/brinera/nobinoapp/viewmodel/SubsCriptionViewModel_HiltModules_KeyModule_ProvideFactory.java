package com.brinera.nobinoapp.viewmodel;

import dagger.internal.Factory;

/**
 * Stateless factory for the SubsCriptionViewModel key marker, so one shared instance serves every
 * caller.
 */
public final class SubsCriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubsCriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubsCriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SubsCriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubsCriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
