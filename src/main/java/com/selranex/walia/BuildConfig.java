/**
 * The build's constants, as the Android build would generate them (this Maven build generates none).
 */
package com.selranex.walia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selranex.walia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String flavor_env = "production";
}
