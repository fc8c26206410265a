package com.caltatro.logistics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caltatro.logisticstest";
  public static final String BUILD_TYPE = "release";
  public static final String H5_URL = "http://203.0.113.10/pe/data/static/international-h5/index.html?code=";
  public static final String UPLOAD_API_URL = "https://file.example/caltatro-file/";
  public static final String API_SERVER_URL = "https://api.example/logistics/";
  public static final String SOCKET_ADDRESS = "203.0.113.10:10002";
  public static final int VERSION_CODE = 20230217;
  public static final String VERSION_NAME = "v1.1.2";
}
