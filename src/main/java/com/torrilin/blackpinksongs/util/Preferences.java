/*
 * Wraps one private SharedPreferences file, named after the app's package name, behind typed put
 * and get calls, and getInstance lazily creates one shared instance on first use. Each get returns
 * the supplied default when the key is absent.
 */
package com.torrilin.blackpinksongs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrilin.blackpinksongs.app.YWS;

public class Preferences {
    private static Preferences instance;

    private SharedPreferences prefs = null;

    /**
     * Opens the preferences during construction, so YWS must already hold a context when the first
     * instance is made.
     */
    public Preferences() {
        initPrefs();
    }

    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }

        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // Each put opens its own editor and commits it with apply(), which updates the in-memory
        // values at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void initPrefs() {
        prefs = YWS.getContext().getSharedPreferences(YWS.getContext().getPackageName(), Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
