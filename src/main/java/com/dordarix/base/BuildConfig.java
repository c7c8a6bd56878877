package com.dordarix.base;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.dordarix.base";
  public static final String BUILD_TYPE = "debug";
}
