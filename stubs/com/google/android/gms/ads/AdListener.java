// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): the callbacks an
// ad reports to; the app overrides the ones it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
