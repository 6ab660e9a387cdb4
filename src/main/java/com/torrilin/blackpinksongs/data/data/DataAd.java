/*
 * Holds four ad display flags read through getters. The class has no setter or constructor, so
 * each flag stays false unless assigned from outside it, and the getters return the raw value.
 */
package com.torrilin.blackpinksongs.data.data;

public class DataAd {
    private static final String TAG = "DataAd";

    protected boolean ad_is_show_at_launch;
    protected boolean ad_is_show_at_finish_play;
    protected boolean ad_is_show_at_exit;
    protected boolean ad_is_show_native_banner;

    public boolean isAd_is_show_at_exit() {
        return ad_is_show_at_exit;
    }

    public boolean isAd_is_show_at_finish_play() {
        return ad_is_show_at_finish_play;
    }

    public boolean isAd_is_show_at_launch() {
        return ad_is_show_at_launch;
    }

    public boolean isAd_is_show_native_banner() {
        return ad_is_show_native_banner;
    }
}
