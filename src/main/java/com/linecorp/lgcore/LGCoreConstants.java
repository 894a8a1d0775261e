/*
 * Holds SDK-wide settings: version numbers, locale codes read from the device, cache key names,
 * HTTP header names, a log server address, billing gateway paths and map keys, and board and
 * timeout settings. Fields declared without final are plain mutable statics. Any code can reassign
 * them at runtime, and every later reader sees the new value. Locale fields are filled once, when
 * the class is first initialized.
 */
package com.linecorp.lgcore;

import com.linecorp.game.commons.android.Version;

import jp.naver.common.android.notice.util.LanguageUtil;

public class LGCoreConstants {
    /**
     * These four numbers are not read by getVersion, which returns Version.getVersion() instead.
     */
    public static final int    MAJOR_VERSION = 1;
    public static final int    MINOR_VERSION = 0;
    public static final int    PATCH_VERSION = 0;
    public static final int    BUILD_VERSION = 10;

    public static final String getVersion() {
        return Version.getVersion();
    }

    //Current country & Language code (Default is mobile's setting)
    public static String countryCode = LanguageUtil.getCountryCode();
    /**
     * Read from the device only once, at class initialization, so later locale changes do not show
     * up here unless the field is reassigned. languageCode and uiLanguageCode start out equal but
     * can be set apart.
     */
    public static String languageCode = LanguageUtil.getLanguageCode();
    public static String uiLanguageCode = LanguageUtil.getLanguageCode();

    public static String toChannelId = "YOUR_CHANNEL_ID";
    public static String eventType = "YOUR_EVENT_TYPE";

    /**
     * Each key holds a distinct string, so entries stored under different keys never collide.
     */
    public static class CacheKeys {

        public static final String LAZY_PROFILE_LOADING_DATA = "LazyProfile";

        public static final String LOGIN_DATA               = "LoginInfo";

        public static final String GET_MY_PROFILE           = "MyProfile";

        public static final String GET_PROFILES             = "AnyProfiles";

        public static final String GET_MY_FRIENDS           = "MyFriends";

        public static final String GET_MY_GAME_FRIENDS      = "MyGameFriends";

        public static final String PRESENT_SEND             = "PresentSend";

        public static final String PRESENT_ACCEPT           = "PresentAccept";

        public static final String PRESENT_COUNT            = "PresentCount";

        public static final String PRESENT_LIST             = "PresentList";

        public static final String PRESENT_METADATA         = "PresentMetadata";

        public static final String PRESENT_EXCLUSION_WINDOW = "PresentExclusionWindow";

        public static final String RANKING_MYSCORE          = "RankingMyscore";
        public static final String RANKING_GETSCORES        = "RankingGetScores";
    }

    //GCM 모듈을 위한 GCM Project Number
    public static String GCM_PROJECT_NUMBER = "YOUR_GCM_PROJECT_NUMBER";

    //Push모듈을 위한 Push Type
    public static String PUSH_TYPE = "gcm";

    //CORE Common Value
    public static String defaultLanguageCode = "en";
    public static String defaultMarketCode   = "googleplay";
    /**
     * HTTP header names attached to requests; each is a fixed string.
     */
    public static final String HTTP_LGAPP_GAME_TOKEN_KEY = "X-LGApp-GameToken";

    public static final String HTTP_TRIDENT_APPID_KEY    = "X-Linegame-AppId";
    public static final String HTTP_TRIDENT_DEVICEID_KEY = "X-Linegame-DeviceId";

    //NELO SERVER INFO
    public static final String NELO_SERVER_URL     = "https://nelo.example/_store";
    /**
     * Port 443 matches the https scheme of NELO_SERVER_URL.
     */
    public static final int    NELO_SERVER_PORT    = 443;
    public static final String NELO_CUSTOM_FIELD_KEY = "StabilityCode";

    public static final String BILLING_GW_CONFIRM_HEAD = "/purchase";
    public static final String BILLING_GW_CONFIRM_TAIL = "/confirm";
    public static final String BILLING_GW_SET_FAIL_LOG_TAIL = "/register/log";
    public static final String BILLING_GW_SERVICEURL         = "http://127.0.0.1/shopMock/ok";
    public static final String BILLING_GW_SERVICEURL_PASS    = "Y";

    public static final String BILLING_PROXY_RESERVATION_TAIL = "/BGW/purchase";

    //DUMMY VALUE
    public static final String BILLING_DECIMAL_POINT_VALUE = ".00";
    public static final String BILLING_STORE_CODE_VALUE = "GOOGLE";
    public static final String BILLING_SHOP_NAME = "SHOP_GOOGLE";
    public static final String BILLING_CPID_TAIL = "_GG";

    //MAP KEY
    public static final String BILLING_GAMETOKEN_KEY = "billingGameToken";
    public static final String BILLING_GOOGLE_PRODUCT_INFO_KEY = "googleProductInfo";
    public static final String BILLING_RESERVATION_STATUS_KEY = "reservationStatus";
    public static final String BILLING_RESERVATION_ORDER_ID_KEY = "reservationOrderId";

    public static final String BILLING_GW_URL_KEY = "billingGWUrl";
    public static final String BILLING_PROXY_URL_KEY = "proxyUrl";
    public static final String HTTP_CONTENT_TYPE_KEY = "Content-Type";
    /**
     * Form URL encoding means billing request bodies are sent as key=value pairs joined by '&'.
     */
    public static final String HTTP_CONTENT_TYPE_BILLING_VALUE = "application/x-www-form-urlencoded";

    //게시판 설정 관련 Field
    public static final long BOARD_LIST_SIZE = 20;

    //Timeout 관련 Field
    public static int LGCORE_CONNECTION_TIMEOUT = 10000;
    /**
     * Both timeouts are mutable ints, so they can be tuned at runtime.
     */
    public static int LGCORE_ASYNC_WAIT_TIMEOUT = 3000;

    public static final boolean BOARD_INCLUDE_BODY = false;
    public static final boolean BOARD_PC_VIEW = false;
    //게시판 캐쉬 유효시간 설정 Field
    public static final long BOARD_CACHE_INTERVAL = 30;
    //게시판 NEW 표시 유효기간 설정 Field
    public static final int BOARD_NEW_MARK_TERM = 3;


}
