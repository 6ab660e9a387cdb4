package com.torrilin.blackpinksongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as a device would do it: the replacement API server started once, the app pointed at it, the
 * launcher activity started, activities that the app starts launched, and the main looper run.
 */
public final class AppHost {
    static {
        System.setProperty("rxjava.plugin.RxJavaSchedulersHook.implementation", RxSchedulers.class.getName());
        if (System.getProperty("api.base.url") == null) {
            ApiServer server = ApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
            trust(server.certificate());
        }
    }

    private AppHost() {
    }

    /** HTTPS connections trust only the server's certificate, as a device trusts an installed CA. */
    private static void trust(java.security.cert.Certificate cert) {
        try {
            java.security.KeyStore store = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
            store.load(null, null);
            store.setCertificateEntry("api", cert);
            javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(store);
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * RxJava 1's own schedulers (SqlBrite, ScheduleAlarmDao) ask the system class loader for android.os.Build, whose
     * android-all copy there cannot start outside the sandbox; these run on a plain thread pool instead.
     */
    public static class RxSchedulers extends rx.plugins.RxJavaSchedulersHook {
        private final rx.Scheduler pool = rx.schedulers.Schedulers.from(java.util.concurrent.Executors.newCachedThreadPool());

        @Override public rx.Scheduler getComputationScheduler() { return pool; }

        @Override public rx.Scheduler getIOScheduler() { return pool; }

        @Override public rx.Scheduler getNewThreadScheduler() { return pool; }
    }

    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the activity starts another one, and starts that one. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the app");
            idle(20);
        }
    }

    /** Runs the main looper and its clock for about the given time while replies from the server arrive. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
