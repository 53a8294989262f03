package brisavik.sms.e_dailyassignment;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "brisavik.sms.e_dailyassignment";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000905;
  public static final String VERSION_NAME = "1.0.9";
}
