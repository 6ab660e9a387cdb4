/*
 * Passes each message unchanged to Android's Log under the caller's tag, at verbose, debug or info
 * level.
 */
package com.torrilin.blackpinksongs.util;

import android.util.Log;

/**
 * Log output under the caller's tag.
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
