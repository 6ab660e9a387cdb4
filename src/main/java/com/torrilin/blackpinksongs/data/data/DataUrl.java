/*
 * Stores two URL strings in raw form and passes each through ApiClient.decode every time its
 * getter is called, so the fields themselves are not rewritten.
 */
package com.torrilin.blackpinksongs.data.data;

import com.torrilin.blackpinksongs.util.ApiClient;

public class DataUrl {
    private final static String TAG = "DataUrl";

    protected String explain_url;
    protected String notify_url;

    public String getExplain_url() {
        return ApiClient.decode(explain_url);
    }

    public String getNotify_url() {
        return ApiClient.decode(notify_url);
    }
}
