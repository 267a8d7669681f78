package com.brinera.nobinoapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brinera.nobinoapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3";
  public static final String NOBINO_CLIENT_SECRET_KEY = "YOUR_CLIENT_SECRET_KEY";
}
