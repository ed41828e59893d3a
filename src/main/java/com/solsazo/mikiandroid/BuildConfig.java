package com.solsazo.mikiandroid;

/** The build's constants, as the Android Gradle plugin would generate them for a debug build. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.solsazo.mikiandroid";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 2200054;
  public static final String VERSION_NAME = "3.0.9";
}
