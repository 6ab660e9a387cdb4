/*
 * Application entry point for the process. attachBaseContext installs MultiDex and initializes
 * AppContext before onCreate, so getContext returns a context from then on. onCreate then
 * initializes Mobile Ads with the admob_app_id string and subscribes to a Firebase Cloud Messaging
 * topic.
 */
package com.torrilin.blackpinksongs.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torrilin.blackpinksongs.AppContext;
import com.torrilin.blackpinksongs.R;

public class YWS extends Application {
    public static Context getContext() {
        return AppContext.getInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before classes from secondary dex files are loaded, so it
        // comes first.
        androidx.multidex.MultiDex.install(this);
        AppContext.init(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    private void initAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));
    }

    private void subscribeTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("torrilin.blackpinksongs");
    }

    private void initApp() {
        // AppContext was initialized in attachBaseContext, which the framework calls before
        // onCreate.
        new Handler(AppContext.getInstance().getMainLooper());
        initAds();
        subscribeTopic();
    }
}
