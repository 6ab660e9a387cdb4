/*
 * Ad unit ids for banner, native and interstitial ads. Each is chosen once, when the class loads,
 * from DebugConfig.isTestMode; changing the flag later has no effect.
 */
package com.torrilin.blackpinksongs.app.config;

public class AdUnitIds {
    public static final String bannerAdUnitId =
            DebugConfig.isTestMode ? "ca-app-pub-3940256099942544/6300978111" : "YOUR_BANNER_AD_UNIT_ID";

    public static final String nativeAdUnitId =
            DebugConfig.isTestMode ? "ca-app-pub-3940256099942544/2247696110" : "YOUR_NATIVE_AD_UNIT_ID";

    public static final String interstitialAdUnitId =
            DebugConfig.isTestMode ? "ca-app-pub-3940256099942544/1033173712" : "YOUR_INTERSTITIAL_AD_UNIT_ID";

}
