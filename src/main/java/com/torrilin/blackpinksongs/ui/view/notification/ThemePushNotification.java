/*
 * Posts a themed message notification from a DataPush with an optional cover image. show stores
 * the data and cover and starts a BuildTask. The task assembles the builder and layouts in
 * onPreExecute, builds in doInBackground and posts in onPostExecute. Click type 4 makes a tap open
 * the data's link through a view intent, and any other type opens ACSplash with the data as
 * push_data. Ids come from the current time, so repeated shows add notifications, and on Android O
 * and later the constructor registers a high-importance channel.
 */
package com.torrilin.blackpinksongs.ui.view.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataPush;
import com.torrilin.blackpinksongs.ui.page.splash.ACSplash;

public class ThemePushNotification {

    private Context context;
    private NotificationManager manager;
    private BuildTask task;
    private DataPush data;

    private String channelId;
    private Bitmap cover;

    public ThemePushNotification(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getResources().getString(R.string.app_name);
            String description = null;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("com.rk.theme.chanel_id", name, importance);
            mChannel.setDescription(description);

            manager.createNotificationChannel(mChannel);
            channelId = mChannel.getId();
        }
    }

    /**
     * data must be non-null. cover may be null, which leaves the layout's own image in place.
     */
    public void show(DataPush data, Bitmap cover) {
        this.data = data;
        this.cover = cover;

        task = new BuildTask();
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class BuildTask extends AsyncTask<Void, Void, Notification> {

        private NotificationCompat.Builder builder;
        /**
         * Set by buildViews and read by onPostExecute when posting; each task keeps its own, so a
         * later show cannot change the id of a notification not yet posted.
         */
        private int notificationId = 0;

        @Override
        protected Notification doInBackground(Void... voids) {
            return builder.build();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Intent intent;

            // For example, a push with click type 4 and a web address opens that address in
            // whichever app handles ACTION_VIEW. SINGLE_TOP reuses that activity if it is already
            // on top.
            if (data.getClick_type() == 4) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink_url()));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent = new Intent(context, ACSplash.class);
                intent.putExtra("push_data", data);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The timestamp action keeps this Intent from matching an earlier one, so each
                // notification's PendingIntent carries its own push_data.
                intent.setAction(Long.toString(System.currentTimeMillis()));
            }

            PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder = new NotificationCompat.Builder(context, "com.rk.theme.chanel_id");
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_dialog_info));
            builder.setSmallIcon(R.drawable.ic_notification);
            // Each buildViews call overwrites notificationId with the current time. The id that
            // gets posted is therefore the one from the second call, made for the expanded view.
            builder.setContent(buildViews());
            builder.setCustomBigContentView(buildViews());
            builder.setAutoCancel(true);
            builder.setOngoing(false);
            builder.setChannelId(channelId);
            // With request code 0 and no flags, an earlier PendingIntent is reused only when the
            // intent matches it, which for type 4 means the same link.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));
        }

        @Override
        protected void onPostExecute(Notification notification) {
            super.onPostExecute(notification);

            try {
                manager.notify(notificationId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private RemoteViews buildViews() {
            notificationId = (int) System.currentTimeMillis();

            RemoteViews rViews = new RemoteViews(context.getPackageName(), R.layout.schedule_theme_notification_template);

            if (cover != null)
                rViews.setImageViewBitmap(R.id.imgIcon, cover);

            // Colours are optional and go through Color.parseColor, for example "#FFFFFF". An
            // unreadable value throws out of onPreExecute, and the background colour reaches
            // layer_main by calling setBackgroundColor by name.
            if (!TextUtils.isEmpty(data.getText_color()))
                rViews.setTextColor(R.id.tv_message, Color.parseColor(data.getText_color()));

            if (!TextUtils.isEmpty(data.getBg_color()))
                rViews.setInt(R.id.layer_main, "setBackgroundColor", Color.parseColor(data.getBg_color()));

            rViews.setTextViewText(R.id.tv_message, data.getMessage());

            return rViews;
        }
    }
}
