/*
 * Posts a one-off message notification built from a DataPush. setData must come before show, since
 * the task reads data for both the layout and the tap intent. Each show starts a new BuildTask and
 * posts under an id taken from the current time, so repeated shows add notifications rather than
 * replace one. Tapping opens ACSplash with the data attached as push_data. On Android O and later
 * the constructor registers a high-importance channel.
 */
package com.torrilin.blackpinksongs.ui.view.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataPush;
import com.torrilin.blackpinksongs.ui.page.splash.ACSplash;

public class PushNotification {

    private Context context;
    private DataPush data;
    private NotificationManager manager;
    private BuildTask task;

    private boolean shown;
    private String channelId;

    public PushNotification(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getResources().getString(R.string.app_name);
            String description = null;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("com.cin.yeontag2.schedule.chanel_id", name, importance);
            mChannel.setDescription(description);

            manager.createNotificationChannel(mChannel);
            channelId = mChannel.getId();
        }
    }

    public void show() {
        task = new BuildTask();
        task.execute();
    }

    public void setData(DataPush data) {
        this.data = data;
    }

    @SuppressLint("StaticFieldLeak")
    private class BuildTask extends AsyncTask<Void, Void, Notification> {

        private NotificationCompat.Builder builder;
        private RemoteViews contentViews;

        @Override
        protected Notification doInBackground(Void... voids) {
            return builder.build();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Intent intent = new Intent(context, ACSplash.class);
            // NEW_TASK with CLEAR_TASK opens ACSplash as the root of a fresh task and removes
            // whatever activities that task held.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A fresh action per build makes this Intent differ from earlier ones under
            // PendingIntent matching, which ignores extras. Each notification therefore gets its
            // own PendingIntent carrying its own push_data.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("push_data", data);
            PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder = new NotificationCompat.Builder(context, "com.cin.yeontag2.schedule.chanel_id");
            contentViews = buildViews();

            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_dialog_info));
            builder.setSmallIcon(R.drawable.ic_notification__);
            builder.setContent(contentViews);
            // buildViews runs twice, giving the collapsed and expanded forms separate but
            // identical RemoteViews.
            builder.setCustomBigContentView(buildViews());
            builder.setAutoCancel(true);
            builder.setOngoing(false);

            builder.setChannelId(channelId);

            builder.setContentIntent(pi);

            if (!shown) {
                shown = true;
            }
        }

        @Override
        protected void onPostExecute(Notification notification) {
            super.onPostExecute(notification);

            try {
                // The cast keeps the low 32 bits of the time, so builds a few milliseconds apart
                // get different ids. The value may be negative, which notify accepts.
                manager.notify((int) System.currentTimeMillis(), notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private RemoteViews buildViews() {
            RemoteViews rViews = new RemoteViews(context.getPackageName(), R.layout.schedule_notification_template);

            rViews.setTextViewText(R.id.txtMessage, data.message);

            // Both colours are optional. When present they go through Color.parseColor, for
            // example "#FF0000" or "#80FF0000", and a value it cannot parse throws
            // IllegalArgumentException out of onPreExecute.
            if (!TextUtils.isEmpty(data.text_color))
                rViews.setTextColor(R.id.txtMessage, Color.parseColor(data.text_color));

            // RemoteViews calls setBackgroundColor on the container by name when the layout is
            // applied.
            if (!TextUtils.isEmpty(data.bg_color))
                rViews.setInt(R.id.schedule_notification_container, "setBackgroundColor", Color.parseColor(data.bg_color));

            return rViews;
        }
    }
}
