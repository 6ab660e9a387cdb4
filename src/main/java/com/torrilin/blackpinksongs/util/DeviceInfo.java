package com.torrilin.blackpinksongs.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    /**
     * The device's ANDROID_ID, sent as the uid of the push token.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
