package com.torrilin.blackpinksongs.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torrilin.blackpinksongs.app.config.AdUnitIds;

/**
 * Banner and interstitial ads of the app (the ads library is a stand-in that shows none).
 */
public class AdManager {
    private static AdManager instance;

    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Readies the interstitial for the resumed screen; reload makes a new one even when one is
     * ready.
     */
    public void onResume(Context context, boolean reload) {
        if (interstitialAd == null || reload) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        }
    }

    public void loadBanner(AdView adView) {
        loadBanner(adView, AdUnitIds.bannerAdUnitId);
    }

    public void loadBanner(AdView adView, String unitId) {
        adView.setAdUnitId(unitId);
    }

    /**
     * The listener hears when the ad closes or fails to load; null for none.
     */
    public void showInterstitialAd(Context context, AdListener listener) {
        onResume(context, false);
        interstitialAd.setAdListener(listener);
        interstitialAd.show();
    }
}
