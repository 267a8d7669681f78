package com.brinera.nobinoapp.viewmodel;

import dagger.internal.Factory;

/**
 * A single stateless instance is reused; get() wraps the constant true in a Boolean.
 */
public final class KidsSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KidsSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KidsSectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final KidsSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsSectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
