// Replacement for the notice SDK's LanguageUtil: the codes come from the device's locale.
package jp.naver.common.android.notice.util;

import java.util.Locale;

public class LanguageUtil {
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
