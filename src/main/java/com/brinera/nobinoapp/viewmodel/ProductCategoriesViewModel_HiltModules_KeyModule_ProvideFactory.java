package com.brinera.nobinoapp.viewmodel;

import dagger.internal.Factory;

/**
 * One shared instance suffices because it holds no state; get() returns the boxed constant true.
 */
public final class ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: INSTANCE is built on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
