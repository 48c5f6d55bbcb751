package com.app.canandirepository;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BASE_URL = "https://backend.example";

  public static final String LIBRARY_PACKAGE_NAME = "com.app.canandirepository";

  public static final String BUILD_TYPE = "release";
}
