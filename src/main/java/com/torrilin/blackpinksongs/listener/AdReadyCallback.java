package com.torrilin.blackpinksongs.listener;

/**
 * Runs once the awaited moment has come (an ad is ready, a delay has passed).
 */
public interface AdReadyCallback {
    void onReady();
}
