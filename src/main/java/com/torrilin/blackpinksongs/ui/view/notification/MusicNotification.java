/*
 * Builds and posts the player notification from a RemoteViews layout with the song title, an
 * optional cover, and play, previous, next and close buttons. show records the song and flags,
 * cancels any build in progress and starts a BuildTask. That task assembles the builder and layout
 * in onPreExecute on the main thread, calls build in doInBackground and posts the result in
 * onPostExecute. The buttons and the notification body send actions to ServiceNotification instead
 * of opening an activity. On Android O and later the constructor first registers a low-importance
 * channel whose id the builder uses.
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
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.YWS;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.service.ServiceNotification;
import com.torrilin.blackpinksongs.ui.page.splash.ACSplash;

/**
 * Player notification posted under the fixed id 12963. Each show replaces the previous
 * notification rather than adding another, and cancel removes it by the same id.
 */
public class MusicNotification {

    private Context context;
    private boolean started;

    private DataSong song;
    private NotificationManager manager;
    /**
     * May be null, in which case the layout keeps its own image. buildViews reads it when a build
     * starts, so setCover affects only the next show.
     */
    private Bitmap cover;

    private BuildTask buildTask;

    private boolean hasPlayControls = false;
    private boolean fromPlaylist = false;

    /**
     * Stays null below Android O, where no channel is created.
     */
    private String channelId;

    public MusicNotification(Context context, Bitmap cover) {
        this.context = context;
        this.cover = cover;

        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getResources().getString(R.string.app_name);
            String description = null;
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel("notification_channel_id_bokum", name, importance);
            mChannel.setDescription(description);

            manager.createNotificationChannel(mChannel);
            channelId = mChannel.getId();
        }
    }

    public void cancel() {
        manager.cancel(12963);
        // A build still pending would post the notification again after this cancel.
        cancelTask();

        started = false;
    }

    /**
     * song must be non-null, because buildViews reads its title. Cancelling first means that when
     * show is called twice in quick succession only the second song's build posts. Otherwise an
     * older task finishing late would overwrite the newer notification.
     */
    public void show(DataSong song, boolean hasPlayControls, boolean fromPlaylist) {
        this.song = song;
        this.hasPlayControls = hasPlayControls;
        this.fromPlaylist = fromPlaylist;

        cancelTask();

        buildTask = new BuildTask();
        buildTask.execute();
    }

    public void cancelTask() {
        if (buildTask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so its notification is never
            // posted. Passing true also interrupts doInBackground if it is running.
            buildTask.cancel(true);
            buildTask = null;
        }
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
            PendingIntent.getActivity(context, 0, intent, 0);

            // The builder must exist before buildViews runs, because buildViews sets the content
            // intent on it.
            builder = new NotificationCompat.Builder(context, "notification_channel_id_bokum");
            contentViews = buildViews();
            builder.setLargeIcon(BitmapFactory.decodeResource(YWS.getContext().getResources(), android.R.drawable.ic_dialog_info));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContent(contentViews);
            builder.setAutoCancel(true);
            // Later shows under the same id update the notification without alerting again.
            // Ongoing keeps the user from swiping it away.
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setCustomBigContentView(null);

            builder.setChannelId(channelId);

            if (!started) {
                started = true;
            }
        }

        @Override
        protected void onPostExecute(Notification notification) {
            super.onPostExecute(notification);

            try {
                manager.notify(12963, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private RemoteViews buildViews() {
            RemoteViews rViews = new RemoteViews(context.getPackageName(), R.layout.notification_template);
            rViews.setTextViewText(R.id.tv_title, song.getTitle());

            if (cover != null)
                rViews.setImageViewBitmap(R.id.img_cover, cover);

            // Tapping the notification body sends ACTION_TYPE_PLAY_SONG to ServiceNotification.
            // Each PendingIntent here has its own request code, from 20670 to 20674.
            // FLAG_UPDATE_CURRENT keeps a matching PendingIntent from an earlier build and updates
            // it in place.
            Intent contentIntent = new Intent(context, ServiceNotification.class);
            contentIntent.setAction(ServiceNotification.ACTION_TYPE_PLAY_SONG);
            PendingIntent content = PendingIntent.getService(
                    context, 20671,
                    contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            builder.setContentIntent(content);

            // Shows the pause icon only when hasPlayControls is false and fromPlaylist is true.
            // For example, show(song, false, true) gets pause and its own play intent with code
            // 20670. show(song, true, true) and show(song, false, false) both take the else branch
            // with the play icon.
            if (!hasPlayControls && fromPlaylist) {
                Intent intent = new Intent(context, ServiceNotification.class);
                intent.setAction(ServiceNotification.ACTION_TYPE_PLAY_SONG);
                PendingIntent playPausePendingIntent = PendingIntent.getService(
                        context,
                        20670,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                Intent backwardIntent = new Intent(context, ServiceNotification.class);
                backwardIntent.setAction(ServiceNotification.ACTION_TYPE_BEFORE);
                PendingIntent backwardPendingIntent = PendingIntent.getService(
                        context,
                        20672,
                        backwardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                Intent forwardIntent = new Intent(context, ServiceNotification.class);
                forwardIntent.setAction(ServiceNotification.ACTION_TYPE_NEXT);
                PendingIntent forwardPendingIntent = PendingIntent.getService(
                        context,
                        20673,
                        forwardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                rViews.setImageViewResource(R.id.btn_play, R.drawable.ic_notification_pause);
                rViews.setOnClickPendingIntent(R.id.btn_play, playPausePendingIntent);
                rViews.setOnClickPendingIntent(R.id.btn_forward, forwardPendingIntent);
                rViews.setOnClickPendingIntent(R.id.btn_backward, backwardPendingIntent);
            } else {
                Intent intent = new Intent(context, ServiceNotification.class);
                intent.setAction(ServiceNotification.ACTION_TYPE_PLAY_SONG);
                PendingIntent.getService(
                        context,
                        20670,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                Intent backwardIntent = new Intent(context, ServiceNotification.class);
                backwardIntent.setAction(ServiceNotification.ACTION_TYPE_BEFORE);
                PendingIntent backwardPendingIntent = PendingIntent.getService(
                        context,
                        20672,
                        backwardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                Intent forwardIntent = new Intent(context, ServiceNotification.class);
                forwardIntent.setAction(ServiceNotification.ACTION_TYPE_NEXT);
                PendingIntent forwardPendingIntent = PendingIntent.getService(
                        context,
                        20673,
                        forwardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                rViews.setImageViewResource(R.id.btn_play, R.drawable.ic_notification_play);
                // In this branch the play button reuses the body's content intent, which carries
                // the same ACTION_TYPE_PLAY_SONG action.
                rViews.setOnClickPendingIntent(R.id.btn_play, content);
                rViews.setOnClickPendingIntent(R.id.btn_forward, forwardPendingIntent);
                rViews.setOnClickPendingIntent(R.id.btn_backward, backwardPendingIntent);
            }

            Intent intent = new Intent(context, ServiceNotification.class);
            intent.setAction(ServiceNotification.ACTION_TYPE_CLOSE);
            // The close button is wired the same way in both branches.
            PendingIntent closePendingIntent = PendingIntent.getService(context, 20674, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rViews.setOnClickPendingIntent(R.id.btn_close, closePendingIntent);

            return rViews;
        }
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }
}
