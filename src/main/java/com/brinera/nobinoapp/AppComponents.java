/*
 * Holds only a static factory for the singleton component, which App hands to its
 * ApplicationComponentManager.
 */
package com.brinera.nobinoapp;

import android.app.Application;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component, as Hilt's Gradle plugin would in the generated Hilt_App.
 * Kotlin compiles before Dagger runs, so only Java can name DaggerApp_HiltComponents_SingletonC.
 */
public final class AppComponents {
  private AppComponents() {
  }

  /**
   * Returns the built component as Object. The ApplicationContextModule wrapping app is what lets
   * the component provide the application as its Context.
   */
  public static Object createSingleton(Application app) {
    return DaggerApp_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(app))
        .build();
  }
}
