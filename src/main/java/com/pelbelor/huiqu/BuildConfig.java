package com.pelbelor.huiqu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelbelor.huiqu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.1.2";
  public static final String BASE_URL = "http://www.app-host.example/";
  public static final boolean LOG_DEBUG = false;
}
