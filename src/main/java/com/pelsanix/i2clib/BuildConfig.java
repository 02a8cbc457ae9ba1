package com.pelsanix.i2clib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.pelsanix.i2clib";
  public static final String BUILD_TYPE = "debug";
}
