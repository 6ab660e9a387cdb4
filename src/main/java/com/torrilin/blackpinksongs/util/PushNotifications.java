/*
 * Turns incoming push data into system notifications and routes a tapped push to the matching
 * screen. showPushWithImage loads an optional image with Glide, then hands off to
 * showPushWithBitmap, which chooses between a schedule-alarm notification and a themed one, while
 * createPushNotification builds a plain high-priority notification that reopens the splash screen
 * with the push attached. The player notification lives in AppState.musicNotification, which the
 * show and cancel calls share and create on demand. handlePushClick switches on the click type
 * and, for types 2 and 3, waits for an interstitial ad to close or fail before starting the target
 * activity.
 */
package com.torrilin.blackpinksongs.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.YWS;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.data.data.DSchAlarm;
import com.torrilin.blackpinksongs.data.data.DataPush;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.page.schedule.ACScheduleDetail;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.page.splash.ACSplash;
import com.torrilin.blackpinksongs.ui.page.webview.ACWeb;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.ui.view.notification.MusicNotification;
import com.torrilin.blackpinksongs.ui.view.notification.PushNotification;
import com.torrilin.blackpinksongs.ui.view.notification.ThemePushNotification;

public class PushNotifications {
    /**
     * Skips the image and alarm-type checks; each call posts a new plain notification through
     * createPushNotification.
     */
    public static void showPush(Context context, DataPush data) {
        createPushNotification(context, data);
    }

    public static void showPushWithImage(final Context context, final DataPush data) {
        // With no image URL the notification is shown at once without a bitmap, and a failed image
        // load also falls back to showing it without one.
        if (!TextUtils.isEmpty(data.getImg_url())) {
            // The load is asynchronous, so this method returns before the notification appears and
            // the callbacks do the showing.
            Glide.with(context)
                    .asBitmap()
                    .load(data.getImg_url())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            showPushWithBitmap(context, data, resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            super.onLoadFailed(placeholder);
                            showPushWithBitmap(context, data, null);
                        }
                    });
        } else {
            showPushWithBitmap(context, data, null);
        }
    }

    private static void createPushNotification(Context context, DataPush data) {
        // Logs a push_event with push_type set to receive to Firebase Analytics for each
        // notification built here.
        Bundle bundle = new Bundle();
        bundle.putString("push_type", "receive");
        FirebaseAnalytics.getInstance(context)
                .logEvent("push_event", bundle);

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification must name a channel; creating a channel whose ID already
        // exists does not add a second one, so running this on every push keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 오레오 버전
            // 채널 생성
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription(null);

            notificationManager.createNotificationChannel(channel);
        }

        // Tapping opens ACSplash with the DataPush in the push_data extra; NEW_TASK lets a
        // non-activity context start it, and CLEAR_TOP removes activities above an existing splash
        // instance.
        Intent intent = new Intent(context, ACSplash.class);
        intent.putExtra("push_data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is always 1099 and FLAG_UPDATE_CURRENT replaces extras, so every
        // notification built here shares one PendingIntent carrying the latest push_data,
        // including taps on older notifications still in the shade.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                1099,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
        notificationBuilder.setSmallIcon(R.drawable.vec_notification_icon);
        notificationBuilder.setContentTitle(data.getTitle());
        notificationBuilder.setContentText(data.getMessage());
        // On Android O and above the channel's IMPORTANCE_HIGH governs how the notification
        // interrupts; this priority applies on older versions.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setFullScreenIntent(pendingIntent, true);

        // The current time cast to int keeps only its low 32 bits and becomes the notification ID,
        // so each push gets its own entry instead of replacing the previous one; two pushes in the
        // same millisecond would share one.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    /**
     * Shows the player notification at once without cover art, then again with the thumbnail once
     * Glide has loaded it; if the thumbnail fails to load, only the first version remains.
     */
    public static void showPlayerNotification(final Context context, DataSong currentSong, boolean isCloseable, boolean isPlaying) {
        if (AppState.getInstance().musicNotification == null) {
            AppState.getInstance().musicNotification = new MusicNotification(context, null);
        }
        AppState.getInstance().musicNotification.show(currentSong, isPlaying, isCloseable);
        // Uses the context from YWS rather than the caller's, so the image load is not bound to
        // the caller's lifecycle.
        Glide.with(YWS.getContext())
                .asBitmap()
                .load(currentSong.getThumbnail())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        AppState.getInstance().musicNotification.setCover(resource);

                        if (AppState.getInstance().musicNotification == null) {
                            AppState.getInstance().musicNotification = new MusicNotification(context, resource);
                        }

                        // Shows again with the same song and flags so the notification picks up
                        // the cover just set.
                        AppState.getInstance().musicNotification.show(currentSong, isPlaying, isCloseable);
                    }
                });
    }

    /**
     * Makes sure a MusicNotification exists in AppState before cancel is called on it.
     */
    public static void cancelPlayerNotification(Context context) {
        if (AppState.getInstance().musicNotification == null) {
            AppState.getInstance().musicNotification = new MusicNotification(context, null);
        }

        AppState.getInstance().musicNotification.cancel();
    }

    public static void showPushWithBitmap(Context context, DataPush data, Bitmap bitmap) {
        // Click type 5 is a schedule alarm: it is shown only when AppState knows the alarm and
        // that alarm's flag for this alarm type is on, and the bitmap is not used on this path.
        if (data.click_type == 5) {
            DSchAlarm alarm = AppState.getInstance().getAlarm(data.contents_idx);
            if (alarm != null) {
                String alarmYN = alarm.schedule_value;

                // Each position of schedule_value is the on/off flag of one alarm type
                if (alarmYN.charAt(data.schedule_alarm_type - 1) == '1') {
                    // schedule_alarm_type counts from 1, so type 1 reads position 0; for example
                    // schedule_value "010" shows a type 2 push but not type 1 or type 3.
                    PushNotification pushNotification = new PushNotification(context);
                    pushNotification.setData(data);
                    pushNotification.show();
                }
            }
        } else {
            // Every other click type goes to the themed notification, with the loaded bitmap or
            // null.
            new ThemePushNotification(context).show(data, bitmap);
        }
    }

    /**
     * Returns false only for click types outside 2 to 5, so the caller can fall back to its own
     * handling; types 2 to 5 return true even when nothing opens, as with an empty link, an
     * unknown alarm or an unmatched contents type.
     */
    public static boolean handlePushClick(final ACBase base, final DataPush push) {
        boolean isHandled = true;

        switch (push.getClick_type()) {
            case 2:
                // Type 2 opens the push's page title and URL in ACWeb after the interstitial
                // closes, or straight away if the ad fails to load, so the page opens either way.
                AdManager.getInstance().showInterstitialAd(base, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        String title = push.getPage_title();
                        String url = push.getPage_url();
                        Intent intent = new Intent(base, ACWeb.class);
                        intent.putExtra("PARAM_WEBVIEW_TITLE", title);
                        intent.putExtra("PARAM_WEBVIEW_URL", url);
                        base.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        String title = push.getPage_title();
                        String url = push.getPage_url();
                        Intent intent = new Intent(base, ACWeb.class);
                        intent.putExtra("PARAM_WEBVIEW_TITLE", title);
                        intent.putExtra("PARAM_WEBVIEW_URL", url);
                        base.startActivity(intent);
                    }
                });
                break;

            case 4:
                // Opens the link outside the app. A null or empty link_url opens nothing and
                // leaves isStartAdShown unchanged.
                String link_url = push.getLink_url();
                if (!TextUtils.isEmpty(link_url)) {
                    // The flag is set before leaving the app for the external link;
                    // SongStorage.saveCurrentPlaylist saves only while it is true.
                    AppState.getInstance().isStartAdShown = true;
                    base.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link_url)));
                }

                break;

            case 3:
                // Type 3 waits for the interstitial to close or fail, then opens content by
                // contents_type: 100 plays one song, 101 and 102 open a song list built from the
                // push's index and title, 104 and 106 open list 0, 105 and 107 open list 1, and
                // any other value opens nothing.
                AdManager.getInstance().showInterstitialAd(base, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        int contents_idx = push.getContents_idx();
                        switch (push.getContents_type()) {
                            case 100:
                                // ACPlay receives only the song index, so the current song list in
                                // AppState is emptied first.
                                AppState.getInstance().clearSongs();
                                Intent playIntent = new Intent(base, ACPlay.class);
                                playIntent.putExtra("PARAM_PLAY_UNKOWN_SONG_IDX", contents_idx);
                                base.startActivity(playIntent);
                                break;
                            case 101:
                            case 102:
                                // The list carries the push's contents index and title so
                                // ACSongList can show that item under its name.
                                DataSongList album = new DataSongList(5, contents_idx, push.getContents_title());
                                Intent albumIntent = new Intent(base, ACSongList.class);
                                albumIntent.putExtra("PARAM_DATA_SONG_LIST", album);
                                base.startActivity(albumIntent);
                                break;
                            case 104:
                            case 106:
                                DataSongList mvAll = new DataSongList(0);
                                Intent mvAllIntent = new Intent(base, ACSongList.class);
                                mvAllIntent.putExtra("PARAM_DATA_SONG_LIST", mvAll);
                                base.startActivity(mvAllIntent);
                                break;
                            case 105:
                            case 107:
                                DataSongList mvAllVideo = new DataSongList(1);
                                Intent mvAllVideoIntent = new Intent(base, ACSongList.class);
                                mvAllVideoIntent.putExtra("PARAM_DATA_SONG_LIST", mvAllVideo);
                                base.startActivity(mvAllVideoIntent);
                                break;
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        // Same routing as the failure branch above, so the result is the same
                        // whether the ad was shown or not.
                        int contents_idx = push.getContents_idx();
                        switch (push.getContents_type()) {
                            case 100:
                                AppState.getInstance().clearSongs();
                                Intent playIntent = new Intent(base, ACPlay.class);
                                playIntent.putExtra("PARAM_PLAY_UNKOWN_SONG_IDX", contents_idx);
                                base.startActivity(playIntent);
                                break;
                            case 101:
                            case 102:
                                DataSongList album = new DataSongList(5, contents_idx, push.getContents_title());
                                Intent albumIntent = new Intent(base, ACSongList.class);
                                albumIntent.putExtra("PARAM_DATA_SONG_LIST", album);
                                base.startActivity(albumIntent);
                                break;
                            case 104:
                            case 106:
                                DataSongList mvAll = new DataSongList(0);
                                Intent mvAllIntent = new Intent(base, ACSongList.class);
                                mvAllIntent.putExtra("PARAM_DATA_SONG_LIST", mvAll);
                                base.startActivity(mvAllIntent);
                                break;
                            case 105:
                            case 107:
                                DataSongList mvAllVideo = new DataSongList(1);
                                Intent mvAllVideoIntent = new Intent(base, ACSongList.class);
                                mvAllVideoIntent.putExtra("PARAM_DATA_SONG_LIST", mvAllVideo);
                                base.startActivity(mvAllVideoIntent);
                                break;
                        }
                    }
                });
                break;

            case 5:
                // Type 5 opens the schedule detail for the alarm with PARAM_SCHEDULE_AD set to
                // true; an alarm unknown to AppState opens nothing but still counts as handled.
                DSchAlarm alarm = AppState.getInstance().getAlarm(push.contents_idx);
                if (alarm == null) {
                    break;
                }

                Intent intent = new Intent(base, ACScheduleDetail.class);
                // The schedule index and title come from the stored alarm, not from the push, so
                // the detail screen reflects what AppState holds.
                intent.putExtra("PARAM_SCHEDULE_IDX", alarm.schedule_idx);
                intent.putExtra("PARAM_SCHEDULE_TITLE", alarm.title);
                intent.putExtra("PARAM_SCHEDULE_AD", true);
                base.startActivity(intent);

                break;

            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }
}
