package com.torrilin.blackpinksongs.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrilin.blackpinksongs.util.PushNotifications;

/**
 * Receives the player notification's buttons (MusicNotification) and hands each action on to the
 * player (ACPlay) as a local broadcast of the same action. Close also takes the notification down,
 * so it goes even when no player is open.
 */
public class ServiceNotification extends Service {
    public static final String ACTION_TYPE_PLAY_SONG = "com.torrilin.blackpinksongs.NotificationService.ACTION_TYPE_PLAY_SONG";
    public static final String ACTION_TYPE_BEFORE = "com.torrilin.blackpinksongs.NotificationService.ACTION_TYPE_BEFORE";
    public static final String ACTION_TYPE_NEXT = "com.torrilin.blackpinksongs.NotificationService.ACTION_TYPE_NEXT";
    public static final String ACTION_TYPE_CLOSE = "com.torrilin.blackpinksongs.NotificationService.ACTION_TYPE_CLOSE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            if (ACTION_TYPE_CLOSE.equals(intent.getAction())) {
                PushNotifications.cancelPlayerNotification(this);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(intent.getAction()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
