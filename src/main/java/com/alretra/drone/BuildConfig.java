package com.alretra.drone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alretra.drone";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3008800;
  public static final String VERSION_NAME = "3.8.8";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
