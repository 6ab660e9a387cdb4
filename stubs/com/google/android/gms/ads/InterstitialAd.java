// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served): there is no ad
// to show, so show() at once reports the ad closed to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) listener.onAdClosed();
    }
}
