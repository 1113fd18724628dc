package uk.co.brivilor.Brivilor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.uk.brivilor.Brivilor";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.50.1";
  public static final int VERSION_CODE = 66;
}
