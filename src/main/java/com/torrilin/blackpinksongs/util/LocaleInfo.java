package com.torrilin.blackpinksongs.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Language and country sent with every request.
 */
public class LocaleInfo {
    /**
     * The language chosen in the app (stored by AppState.setLanguage), else the device's.
     */
    public static String getLanguage() {
        String lang = Preferences.getInstance().getString("PREFS_PARAM_LANGUGE", "");
        return TextUtils.isEmpty(lang) ? Locale.getDefault().getLanguage() : lang;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
