/*
 * Gathers device, locale, carrier and app facts into strings for reporting. Country lookup tries
 * the SIM, then the resource configuration, then the default locale, and falls back to "ZZ".
 * Free-text values placed in the user-agent string and in client info pass through replaceString,
 * so they cannot add separators. getGrowthyUa builds a semicolon-separated string and advances the
 * context's sequence index on every call, so the call count matters. Static state holds a cached
 * UTC offset string, rebuilt when the raw offset changes, and the SDK version string, read and
 * written under sInstanceLock.
 */
package com.linecorp.common.android.growthy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import org.json.JSONObject;

class DeviceInfos {
    /**
     * Network operator strings are split at this index: the first three characters are the MCC and
     * the rest the MNC, so "310260" gives "310" and "260".
     */
    private static final int MCC_LENGTH = 3;

    private DeviceInfos() {
    }

    /**
     * Cache for getOffsetStringLocalTimeFromUTC. A raw offset is an int of milliseconds, so the
     * Long.MIN_VALUE start value never matches one, and the first call always computes.
     */
    private static String sCachedOffsetStringLocalTimeFromUTC;
    private static long sLastRawOffsetInTimeZone = Long.MIN_VALUE;

    private static String sUserAgentPrefix;
    /**
     * sLGCVersion and sHasReadFile are only read or written inside blocks synchronized on this
     * lock in getLGCVersion.
     */
    private static final Object sInstanceLock = new Object();
    private static String sLGCVersion = "";
    private static boolean sHasReadFile = false;

    /**
     * Nothing here checks for null. If the service or the SIM country is null, the resulting
     * exception is caught in getCountryCode, which then moves on to the next source.
     */
    private static String getCountryCodeBySim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimCountryIso().toUpperCase(Locale.ENGLISH);
    }

    public static String getCountryCodeByLocale() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH);
    }

    public static String getCountryCodeByConfig(Context context) {
        return context.getResources().getConfiguration().locale.getCountry().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Each source is tried in its own try block, so an exception skips only that source. A value
     * is used only if isValidCountryCode accepts it; for example, an empty SIM country falls
     * through to the configuration locale.
     */
    public static String getCountryCode(Context context) {
        try {
            String countryCode = getCountryCodeBySim(context);
            if (isValidCountryCode(countryCode)) {
                return countryCode;
            }
        } catch (Exception e) {
        }
        try {
            String countryCode = getCountryCodeByConfig(context);
            if (isValidCountryCode(countryCode)) {
                return countryCode;
            }
        } catch (Exception e) {
        }
        try {
            String countryCode = getCountryCodeByLocale();
            if (isValidCountryCode(countryCode)) {
                return countryCode;
            }
        } catch (Exception e) {
        }
        // Reached when all three sources failed or gave codes that were empty or too long.
        return "ZZ";
    }

    /**
     * Accepts one or two characters. Null, empty and longer codes, such as a three-letter code,
     * are rejected. The characters are not checked to be letters.
     */
    private static boolean isValidCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return false;
        }
        if (countryCode.length() > 2) {
            return false;
        }
        return true;
    }

    /**
     * getRawOffset leaves out daylight saving, so this is the standard offset as sign, hours,
     * colon and two-digit minutes. Example: -12600000 gets "-", then 12600000 / 3600000 = 3, and
     * the remainder 1800000 / 60000 = 30, giving "-3:30". Hours are not padded, so nine hours
     * gives "+9:00".
     */
    public static String getOffsetStringLocalTimeFromUTC() {
        long offsetInTimeZoneMillis = TimeZone.getDefault().getRawOffset();
        // The cached string is reused only while the default time zone's raw offset equals the one
        // it was built from.
        if (sCachedOffsetStringLocalTimeFromUTC != null && sLastRawOffsetInTimeZone == offsetInTimeZoneMillis) {
            return sCachedOffsetStringLocalTimeFromUTC;
        }
        sLastRawOffsetInTimeZone = offsetInTimeZoneMillis;
        StringBuilder offsetStringLocalTimeFromUTC = new StringBuilder();


        if (offsetInTimeZoneMillis < 0) {
            offsetStringLocalTimeFromUTC.append("-");
            // Negated so that the division and remainder below work on a positive value.
            offsetInTimeZoneMillis *= -1;
        } else {
            offsetStringLocalTimeFromUTC.append("+");
        }
        offsetStringLocalTimeFromUTC.append(offsetInTimeZoneMillis / Constants.OneHourMilles);
        offsetStringLocalTimeFromUTC.append(":");
        long offsetTimeLocalMinFromUTC = offsetInTimeZoneMillis % Constants.OneHourMilles / Constants.OneMinuteMilles;
        // Pads single-digit minutes, so 5 becomes "05".
        if (offsetTimeLocalMinFromUTC < 10) {
            offsetStringLocalTimeFromUTC.append("0");
        }
        offsetStringLocalTimeFromUTC.append(offsetTimeLocalMinFromUTC);
        sCachedOffsetStringLocalTimeFromUTC = offsetStringLocalTimeFromUTC.toString();

        return sCachedOffsetStringLocalTimeFromUTC;
    }

    /**
     * Substitutes "zz" only when the language is null; an empty language is returned as it is.
     */
    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (language == null) {
            language = "zz";
        }
        return language;
    }

    /**
     * Gives the running package's version name, or "" when it is unset or the package lookup
     * fails.
     */
    public static String getApplicationVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * These characters would clash with the separators of the user-agent string, so replaceString
     * swaps each of them for a replacement string.
     */
    private static enum ReplacedToken {
        SPACE(" "), DOT("."), SEMICOLON(";"), COMMA(","), SLASH("/");

        private String value;

        private ReplacedToken(String value) {
            this.value = value;
        }

        private String getValue() {
            return this.value;
        }
    }

    private static String replaceString(String value, ReplacedToken... tokens) {
        return replaceString(value, "_", tokens);
    }

    /**
     * Null input becomes "", a null replacement becomes "_", and an empty token list means all
     * five tokens. Replacements run in enum order; for example, "Model A; v1.0" with the defaults
     * becomes "Model_A__v1_0".
     */
    private static String replaceString(String value, String replacement, ReplacedToken... tokens) {
        if (value == null) {
            return "";
        }
        if (replacement == null) {
            replacement = "_";
        }
        if (tokens.length == 0) {
            tokens = ReplacedToken.values();
        }
        for (ReplacedToken rp : tokens) {
            value = value.replace(rp.getValue(), replacement);
        }
        return value;
    }

    /**
     * Builds "LGC" followed by the bundled SDK version, taken from the JSON asset first and
     * otherwise from the properties asset. For example, sdk_version "2.3" gives "LGC2.3". The
     * prefix is set before any reading, so every failure still yields at least "LGC".
     */
    public static String getLGCVersion(Context context) {
        synchronized (sInstanceLock) {
            if (sHasReadFile) {
                return sLGCVersion;
            } else {
                // In case of exceptions when reading the json file or properties file
                sLGCVersion = "LGC";
            }

            // JSON parse
            InputStream jsonStream = null;
            try {
                // With a null context, neither asset is read and the result is just "LGC".
                if (context != null) {
                    jsonStream = context.getAssets().open("sdk_versions/LGCore.json");
                    BufferedReader br = new BufferedReader(new InputStreamReader(jsonStream));
                    String data = "";
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        data += line + "\n";
                    }
                    JSONObject json = new JSONObject(data);
                    String sdkVersion = json.getString("sdk_version");
                    // Appended only after the asset and the key were both read. A missing key
                    // throws, and the value stays as the bare prefix.
                    sLGCVersion += sdkVersion;
                }
            } catch (Exception e) {
                // Nothing to do.
            } finally {
                if (jsonStream != null) {
                    try {
                        jsonStream.close();
                    } catch (IOException e) {
                        // Nothing to do.
                    }
                }
            }

            // Still the bare prefix literal only when the JSON could not be read
            if (sLGCVersion == "LGC") {
                // Properties parse
                InputStream linegameInputstream = null;
                try {
                    if (context != null) {
                        linegameInputstream = context.getAssets().open("LGCore.properties");
                        Properties properties = new Properties();
                        properties.load(linegameInputstream);
                        // A missing sdkVersion key defaults to "", which leaves the result "LGC".
                        String version = properties.getProperty("sdkVersion", "");
                        sLGCVersion += version;
                        return sLGCVersion;
                    }
                } catch (Exception e) {
                    // Nothing to do.
                } finally {
                    if (linegameInputstream != null) {
                        try {
                            linegameInputstream.close();
                        } catch (IOException e) {
                            // Nothing to do.
                        }
                    }
                }
            }
            // Marks the lookup as done, so later calls return the stored value without opening the
            // assets.
            sHasReadFile = true;
            return sLGCVersion;
        }
    }

    /**
     * Formats the network operator as MCC/MNC, so "310260" becomes "310/260". An operator shorter
     * than three characters makes substring throw, and the catch returns "". Exactly three
     * characters gives something like "310/".
     */
    public static String getCarrier(Context context) {
        String networkOperator = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = telephonyManager.getNetworkOperator();
            if (networkOperator == null) {
                networkOperator = "";
            }
            String mnc = networkOperator.substring(MCC_LENGTH);
            return "" + networkOperator.substring(0, MCC_LENGTH) + "/" + mnc;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives "" on any failure, including an operator string shorter than three characters.
     */
    public static String getMCC(Context context) {
        String mcc = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager.getNetworkOperator();
            mcc = networkOperator.substring(0, MCC_LENGTH);
        } catch (Exception e) {
        }
        return mcc;
    }

    /**
     * Gives "" on failure. An operator of exactly three characters also gives "", because
     * substring starts at its end.
     */
    public static String getMNC(Context context) {
        String mnc = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager.getNetworkOperator();
            mnc = networkOperator.substring(MCC_LENGTH);
        } catch (Exception e) {
        }
        return mnc;
    }

    /**
     * The field order is the format: moving or adding a field shifts every later position. The
     * user id is written at two positions, and the instance GUID is appended last, without a
     * trailing semicolon.
     */
    public static String getGrowthyUa(GrowthyContext context) {
        StringBuffer sb = new StringBuffer();

        // growthy version
        sb.append("Growthy/").append(Constants.getVersion()).append(ReplacedToken.SEMICOLON.getValue());
        // App Id
        sb.append(context.getAppId()).append(ReplacedToken.SLASH.getValue()).append(replaceString(getApplicationVersion(context.getApplicationContext()))).append(ReplacedToken.SEMICOLON.getValue());
        // Platform
        sb.append(Constants.OS_TYPE).append(ReplacedToken.SLASH.getValue()).append(replaceString(android.os.Build.VERSION.RELEASE)).append(ReplacedToken.SEMICOLON.getValue());
        // Growthy UUID
        sb.append(UUIDManager.get(context.getApplicationContext())).append(ReplacedToken.SEMICOLON.getValue());
        // Device Model
        sb.append(replaceString(android.os.Build.MODEL)).append(ReplacedToken.SEMICOLON.getValue());
        // ISO Country Code
        sb.append(replaceString(getCountryCode(context.getApplicationContext()))).append(ReplacedToken.SEMICOLON.getValue());
        // ISO Language Code
        sb.append(replaceString(getLanguage())).append(ReplacedToken.SEMICOLON.getValue());
        // LINE id
        sb.append(replaceString(context.getUserId())).append(ReplacedToken.SEMICOLON.getValue());
        // Network Status
        sb.append(NetworkReachability.getCurrentNetworkType()).append(ReplacedToken.SEMICOLON.getValue());
        // Login Type
        sb.append(context.getLoginType()).append(ReplacedToken.SEMICOLON.getValue());
        // Carrier
        sb.append(replaceString(getCarrier(context.getApplicationContext()))).append(ReplacedToken.SEMICOLON.getValue());
        // Market code
        sb.append(context.getMarketCode()).append(ReplacedToken.SEMICOLON.getValue());
        // User id
        sb.append(replaceString(context.getUserId())).append(ReplacedToken.SEMICOLON.getValue());
        // Client Timestamp
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + "ZZZZZ", Locale.UK);
        // The pattern is formatted with a fixed locale rather than the device default, and a new
        // formatter is created on each call.
        String clientTimestamp = mDateFormat.format(new Date());
        sb.append(clientTimestamp).append(ReplacedToken.SEMICOLON.getValue());
        // LINE Game SDK version
        sb.append(DeviceInfos.getLGCVersion(context.getApplicationContext())).append(ReplacedToken.SEMICOLON.getValue());
        // Session GUID
        sb.append(context.getSessionGuid()).append(ReplacedToken.SEMICOLON.getValue());
        // Event GUID (seq number)
        sb.append(UUIDManager.generateUUID(context.getApplicationContext(), context.getSequenceIndex()));
        // The event id is made from the current index, and the index is then incremented. Each
        // call therefore uses up one number, even when nothing is sent.
        context.setSequenceIndex(context.getSequenceIndex() + 1);
        // Instance GUID
        sb.append(ReplacedToken.SEMICOLON.getValue()).append(context.getInstanceGuid());
        return sb.toString();
    }

    /**
     * Fills a client info object with the same device facts as the user-agent string, but as
     * separate fields. It adds MCC and MNC and leaves out the carrier, session, event and instance
     * ids. Unlike getGrowthyUa, it changes no sequence state.
     */
    static GrowthyClientInfo getClientInfo(Context context, final String appId, final String deviceUuid,
            final String userId, final int userTypeCode, String marketCode) {
        // client Parameter
        GrowthyClientInfo clientInfo = new GrowthyClientInfo();
        // clientverCode
        clientInfo.sdkVersion = Constants.getVersion();
        // appId
        clientInfo.applicationIdentifier = appId;
        // appVer
        clientInfo.applicationVersion = replaceString(DeviceInfos.getApplicationVersion(context));
        // platformCode
        clientInfo.platformType = Integer.parseInt(Constants.OS_TYPE);
        // platformVer
        clientInfo.platformVersion = replaceString(android.os.Build.VERSION.RELEASE);
        // deviceUuid
        clientInfo.terminalIdentifier = deviceUuid;
        // deviceModel
        clientInfo.deviceName = replaceString(android.os.Build.MODEL);
        // isoCountry
        clientInfo.countryCode = replaceString(DeviceInfos.getCountryCode(context));
        // isoLang
        clientInfo.languageCode = replaceString(DeviceInfos.getLanguage());
        // lineId
        clientInfo.mid = replaceString(userId);

        // networkStatus
        clientInfo.networkStatus = NetworkReachability.getCurrentNetworkType();
        // loginType
        clientInfo.loginType = userTypeCode;
        // Market code
        clientInfo.marketCode = marketCode;
        // MCC
        clientInfo.mobileCountryCode = getMCC(context);
        // MNC
        clientInfo.mobileNetworkCode = getMNC(context);
        // Client Timestamp
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + "ZZZZZ", Locale.UK);
        String clientTimestamp = mDateFormat.format(new Date());
        clientInfo.clientTimestamp = clientTimestamp;
        // LINE GAME SDK version
        clientInfo.lineGameSdkVersion = DeviceInfos.getLGCVersion(context);
        return clientInfo;
    }
}
