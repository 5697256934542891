package com.valdatec.milwaukeebus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valdatec.milwaukeebus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10001;
  public static final String VERSION_NAME = "1.0.1";
  // Fields from build type: release
  public static final String API_ENDPOINT = "https://realtime.ridemcts.com/bustime/api/v1/";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String GIT_SHA = "b3feac0";
}
