package com.torrilin.blackpinksongs.app.base;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps the app's living activities, so the app can close them all at once.
 */
public class AppHolder {
    private static AppHolder instance;

    private final ArrayList<Activity> activities = new ArrayList<>();

    public static AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        return instance;
    }

    public void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    // Resume and pause change nothing that is kept here.
    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
