package com.app.canandi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.canandi";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.13.1";
  public static final int VERSION_CODE = 67;
}
