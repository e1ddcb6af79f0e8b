package com.app.raine.tangping;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.raine.tangping";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1013;
  public static final String VERSION_NAME = "1.0.13";
}
