/*
 * Holds the shared preference file names and keys, header names, server base addresses, time units
 * and version numbers used across the package. The class cannot be instantiated, and getVersion
 * joins the four version parts into one dotted string.
 */
package com.linecorp.common.android.growthy;

class Constants {
    final static String LAUNCH_TRACK_TYPE_KEY = "trtype";
    final static String LAUNCH_TRACK_ID_KEY = "trid";
    final static int HTTP_OK = 200;
    final static int MAJOR_VERSION = 1;
    final static int MINOR_VERSION = 2;
    final static int PATCH_VERSION = 2;
    final static int BUILD_VERSION = 0;
    final static String OS_TYPE = "2";

    /*
     * Time Milles
     */
    final static long OneSecMilles = 1000;
    /**
     * Each unit is derived from the one before, so all stay exact in milliseconds: 1000 × 60 =
     * 60000 per minute, then × 60 = 3600000 per hour. The UTC offset formatting divides by these.
     */
    final static long OneMinuteMilles = OneSecMilles * 60;
    final static long OneHourMilles = OneMinuteMilles * 60;

    /*
     * SharedPreferences
     */
    final static String PREF_NAME_NEW_ACCOUNT = "SCC_New_Account";
    final static String PREF_NAME_PLAY = "SCC_Play";
    final static String PREF_KEY_SAVED_ACCOUNT = "SCC_Account";
    final static String PREF_KEY_USER_STATE = "SCC_UserState";
    final static String PREF_KEY_INSTALL_REFERRER = "InstallReferrer";
    final static String PREF_KEY_LAUNCH_URI = "LaunchURI";

    final static String PRESENT_ADMIN_USER_ID = "admin";

    /*
     * HTTP Headers
     */
    final static String HEADER_FIELD_GROWTHY_UA_V2 = "X-Growthy-UA";
    final static String HEADER_FIELD_APP_ID_V2 = "X-Growthy-App-ID";

    final static String PREF_NAME = "SCC_PrefName";
    final static String PREF_KEY_PLAYTIME = "SCC_PlayTime";
    final static String PREF_KEY_FINISH_TIME = "SCC_FinishTime";

    final static String MARKET_CODE_GP = "gp";

    final static String API_URL_REAL = "https://api-prod.example";
    final static String API_URL_ALPHA = "https://api-stage.example";
    final static String API_URL_SANDBOX = "https://api-test.example";

    private Constants() {}

    final static String getVersion() {
       return MAJOR_VERSION + "." + MINOR_VERSION + "." + PATCH_VERSION + "." + BUILD_VERSION;
    }
}
