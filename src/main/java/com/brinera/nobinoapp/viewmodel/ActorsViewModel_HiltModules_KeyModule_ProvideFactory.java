package com.brinera.nobinoapp.viewmodel;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance serves all callers; get() boxes the constant.
 */
public final class ActorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActorsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ActorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
