/*
 * Schedule banner given either as an image address or as a text banner object.
 */
package com.torrilin.blackpinksongs.data.data;

import android.text.TextUtils;

public class DSchedule {

    private static final String TAG = "DSchedule";

    protected String banner_url;
    protected DataSchBanner text_banner;
    protected boolean is_text;
    protected boolean is_show;

    public String getBanner_url() {
        return banner_url;
    }

    public DataSchBanner getTxt_banner() {
        return text_banner;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public boolean isIs_text() {
        return is_text;
    }

    /**
     * True only when is_show is set and the chosen form has content: a non-null text_banner for
     * text, otherwise a non-empty banner_url. isIs_show returns the raw flag instead.
     */
    public boolean is_show() {
        if (!is_show) return false;
        if (is_text) return text_banner != null;
        return !TextUtils.isEmpty(banner_url);
    }
}
