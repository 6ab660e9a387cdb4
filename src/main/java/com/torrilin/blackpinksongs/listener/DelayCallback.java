package com.torrilin.blackpinksongs.listener;

/**
 * Runs once a delay has passed (AppUtils.runDelayed).
 */
public interface DelayCallback {
    void onReady();
}
