package com.torrilin.blackpinksongs.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.torrilin.blackpinksongs.data.data.DataPush;
import com.torrilin.blackpinksongs.util.PushNotifications;

/**
 * Receives pushes. The data map carries DataPush's fields as strings; Gson reads the numbers out
 * of them. The push is shown on the main thread, where Glide loads its image.
 */
public class ServicePush extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final DataPush data = new Gson().fromJson(new Gson().toJson(message.getData()), DataPush.class);
        final Context context = getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PushNotifications.showPushWithImage(context, data);
            }
        });
    }
}
