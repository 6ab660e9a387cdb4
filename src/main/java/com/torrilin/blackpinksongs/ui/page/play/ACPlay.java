/*
 * Runs a play queue held in AppState. startQueue either plays the existing queue from a given
 * song, or first fetches one song by index, adds it to the queue and plays it. play loads the
 * song's video into the WebView and times the song by its stored duration. setPlaying pauses and
 * resumes both the WebView and that timer, tracking the remaining time with elapsedRealtime. When
 * the timer fires, onSongEnd repeats, advances or stops. The on-screen buttons and the
 * notification broadcasts drive the same methods, and releaseResources stops the timer, receiver,
 * notification and WebView.
 */
package com.torrilin.blackpinksongs.ui.page.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.data.data.api.DAPISongs;
import com.torrilin.blackpinksongs.service.ServiceNotification;
import com.torrilin.blackpinksongs.util.PushNotifications;
import com.torrilin.blackpinksongs.util.SongStorage;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

import java.util.ArrayList;
import java.util.Random;

/**
 * Plays the AppState queue from the song PARAM_PLAY_SONG_IDX names (else the first), or the one
 * song PARAM_PLAY_UNKOWN_SONG_IDX names after loading it. Each song's video shows in a WebView by
 * its video id; as the WebView tells no end, a song ends after its duration, and repeat and random
 * (AppState) pick the next. The list and the current song are saved for the relay prompt, and the
 * player notification's buttons come back from ServiceNotification.
 */
public class ACPlay extends ACBase implements View.OnClickListener {

    private WebView web_player;
    private TextView tv_title;
    private Button btn_play;
    private Button btn_repeat;
    private Button btn_random;

    /**
     * Stays -1 until the first play, and setPlaying ignores calls while it is negative, so Play
     * and notification taps before any song starts do nothing.
     */
    private int position = -1;
    private boolean playing = false;
    // The list ran out with repeat off: Play starts the current song again.
    private boolean ended = false;
    // Time left of the current song, counted from startedAt while playing.
    private long remainMs;
    private long startedAt;

    private Handler handler = new Handler();
    /**
     * This task is posted and removed only on this handler; setPlaying removes it before posting,
     * so at most one end timer is pending.
     */
    private Runnable songEndTask = new Runnable() {
        @Override
        public void run() {
            onSongEnd();
        }
    };

    /**
     * Notification actions arrive as local broadcasts and map onto the same controls as the
     * on-screen buttons.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ServiceNotification.ACTION_TYPE_PLAY_SONG.equals(action)) setPlaying(!playing);
            else if (ServiceNotification.ACTION_TYPE_BEFORE.equals(action)) playPrev();
            else if (ServiceNotification.ACTION_TYPE_NEXT.equals(action)) playNext();
            else if (ServiceNotification.ACTION_TYPE_CLOSE.equals(action)) finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_play);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes startQueue read the new extras instead of the ones the activity was
        // first started with.
        setIntent(intent);
        startQueue();
    }

    @Override
    protected void initViews() {
        web_player = findViewById(R.id.web_player);
        tv_title = findViewById(R.id.tv_title);
        btn_play = findViewById(R.id.btn_play);
        btn_repeat = findViewById(R.id.btn_repeat);
        btn_random = findViewById(R.id.btn_random);
        btn_play.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
        btn_random.setOnClickListener(this);
        findViewById(R.id.btn_prev).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        // JavaScript and playback without a user gesture are enabled so the embedded player can
        // autoplay, and a plain WebViewClient keeps page loads inside this view.
        web_player.getSettings().setJavaScriptEnabled(true);
        web_player.getSettings().setMediaPlaybackRequiresUserGesture(false);
        web_player.setWebViewClient(new WebViewClient());

        IntentFilter filter = new IntentFilter(ServiceNotification.ACTION_TYPE_PLAY_SONG);
        filter.addAction(ServiceNotification.ACTION_TYPE_BEFORE);
        filter.addAction(ServiceNotification.ACTION_TYPE_NEXT);
        filter.addAction(ServiceNotification.ACTION_TYPE_CLOSE);
        // Registered here and unregistered in releaseResources, so the receiver lives as long as
        // the views.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, filter);

        showPlayTypes();
        startQueue();
    }

    private void startQueue() {
        // The unknown-song extra takes precedence; PARAM_PLAY_SONG_IDX is used only when that
        // extra is absent (-1).
        int unknownSongIdx = getIntent().getIntExtra("PARAM_PLAY_UNKOWN_SONG_IDX", -1);
        if (unknownSongIdx != -1) loadSong(unknownSongIdx);
        else playQueue(getIntent().getIntExtra("PARAM_PLAY_SONG_IDX", -1));
    }

    private void loadSong(int songIdx) {
        ApiRequests.loadSong(new DRequest(this, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                // If no song comes back, playQueue is never called and the player stays idle.
                if (data instanceof DAPISongs && ((DAPISongs) data).get() != null) {
                    AppState.getInstance().addSong(((DAPISongs) data).get());
                    playQueue(((DAPISongs) data).get().getSong_idx());
                }
            }

            @Override
            public boolean onResult(int result) {
                return false;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }), songIdx);
    }

    private void playQueue(int songIdx) {
        ArrayList<DataSong> songs = AppState.getInstance().getSongs();
        // An empty queue plays nothing and leaves position unchanged.
        if (songs.size() == 0) return;
        int start = 0;
        // The loop keeps the last match and falls back to index 0 when no song matches, for
        // example for -1 from a missing extra.
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getSong_idx() == songIdx) start = i;
        }

        // The list is kept for the relay prompt of the next start.
        AppState.getInstance().savePlayingListIdx();
        SongStorage.saveCurrentPlaylist();
        play(start);
    }

    private void play(int pos) {
        position = pos;
        // ended must be cleared first; otherwise setPlaying(true) below would call play again and
        // recurse.
        ended = false;
        DataSong song = AppState.getInstance().getSongs().get(pos);
        tv_title.setText(song.getTitle());
        web_player.loadUrl("https://www.youtube.com/embed/" + song.getVideoid() + "?autoplay=1");
        AppState.getInstance().setRemainingSongIdx(song.getVideoid());
        // The stored duration is in seconds; for example, 215 s gives remainMs = 215000.
        remainMs = AppState.getInstance().getSongDurationSec(song.getVideoid()) * 1000L;
        setPlaying(true);
    }

    private void setPlaying(boolean play) {
        if (position < 0) return;
        // After the list ran out, Play restarts the current song through play, which resets the
        // title, video and timer.
        if (play && ended) {
            play(position);
            return;
        }
        // Removing any pending end task first means a pause or a repeated resume never leaves two
        // timers queued.
        handler.removeCallbacks(songEndTask);
        if (play) {
            web_player.onResume();
            startedAt = SystemClock.elapsedRealtime();
            // A duration of 0 or less posts no end timer, so such a song never advances on its
            // own.
            if (remainMs > 0) handler.postDelayed(songEndTask, remainMs);
        } else if (playing) {
            web_player.onPause();
            // Only a pause from the playing state subtracts the time played; for example, 200000
            // ms left and a pause after 30000 ms leave 170000 ms for the next resume.
            remainMs -= SystemClock.elapsedRealtime() - startedAt;
        }
        playing = play;
        btn_play.setText(play ? R.string.str_play_pause : R.string.str_play_play);
        // The notification shows the pause button while playing, the play button while paused.
        PushNotifications.showPlayerNotification(this, AppState.getInstance().getSongs().get(position), true, !play);
    }

    private void onSongEnd() {
        int repeatType = AppState.getInstance().getPlayRepeatType();
        // Repeat type 2 restarts the same song; type 1, random on, or a song left after this one
        // advances through playNext; otherwise playback stops with ended set.
        if (repeatType == 2) play(position);
        else if (repeatType == 1 || AppState.getInstance().getPlayRandomType() == 1
                || position + 1 < AppState.getInstance().getSongs().size()) playNext();
        else {
            setPlaying(false);
            ended = true;
        }
    }

    private void playNext() {
        int size = AppState.getInstance().getSongs().size();
        if (size == 0) return;
        // Random can pick the current song again; otherwise the index wraps, so with 4 songs
        // position 3 moves to 0.
        if (AppState.getInstance().getPlayRandomType() == 1) play(new Random().nextInt(size));
        else play((position + 1) % size);
    }

    private void playPrev() {
        int size = AppState.getInstance().getSongs().size();
        if (size == 0) return;
        // Adding size before the modulo keeps the index non-negative; for example, position 0 of 4
        // songs gives (0 - 1 + 4) % 4 = 3.
        play((position - 1 + size) % size);
    }

    // Repeat: 0 off, 1 the whole list, 2 the one song. Random: 0 off, 1 on.
    private void showPlayTypes() {
        // The types index the string arrays directly, so each array needs an entry for every value
        // AppState can return.
        btn_repeat.setText(getResources().getStringArray(R.array.str_play_repeat_types)[AppState.getInstance().getPlayRepeatType()]);
        btn_random.setText(getResources().getStringArray(R.array.str_play_random_types)[AppState.getInstance().getPlayRandomType()]);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                setPlaying(!playing);
                break;
            case R.id.btn_prev:
                playPrev();
                break;
            case R.id.btn_next:
                playNext();
                break;
            case R.id.btn_repeat:
                AppState.getInstance().togglePlayRepeatType();
                showPlayTypes();
                break;
            case R.id.btn_random:
                AppState.getInstance().togglePlayRandomType();
                showPlayTypes();
                break;
        }
    }

    @Override
    protected void releaseResources() {
        // The end timer is removed before the WebView is destroyed, so onSongEnd cannot run
        // against a destroyed player.
        handler.removeCallbacks(songEndTask);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        PushNotifications.cancelPlayerNotification(this);
        web_player.destroy();
    }
}
