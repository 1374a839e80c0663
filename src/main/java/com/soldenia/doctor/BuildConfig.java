package com.soldenia.doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.space.flight.doctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ht";
  public static final int VERSION_CODE = 80;
  public static final String VERSION_NAME = "1.8.0";
}
