/*
 * Drives the song screens: keyword and typed search, song lists, favourites, and the web player
 * with its notification service. Screens are reached by clicking and then calling AppHost.follow.
 * search types the words and waits for an exact number of rows. play clicks, checks that ACPlay
 * was started, and returns the queue from AppState. App state (AppState, SongStorage) carries over
 * between steps, so tests read starting states such as the favourite mark or the repeat type
 * instead of assuming them. playAll turns shuffle off so that the queue plays in list order.
 */
package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.service.ServiceNotification;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.util.SongStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SongJobsTest {

    // J11: the server's keywords show; a keyword and typed words both open their search results.
    @Test
    public void searchByKeywordAndTypedWords() {
        // btn_menu_2 on the main screen opens the search screen.
        Activity find = click(main(), R.id.btn_menu_2);
        ViewGroup keywords = find.findViewById(R.id.layer_keywords);
        // Keywords arrive asynchronously, so the test waits until at least one is added.
        AppHost.idleUntil(() -> keywords.getChildCount() > 0);
        assertEquals("Pink Venom", ((TextView) keywords.getChildAt(0)).getText().toString());
        TextView lisa = (TextView) keywords.getChildAt(1);
        assertEquals("LISA", lisa.getText().toString());

        // A keyword opens a list titled with that keyword; songs waits until exactly two rows
        // show.
        Activity results = songs(click(find, lisa), 2);
        assertEquals("LISA", text(results, R.id.tv_tool_title));
        assertEquals("[LALISA - LISA, MONEY - LISA]", titles(results).toString());

        ((EditText) find.findViewById(R.id.et_keyword)).setText(" love ");
        assertEquals("[Kill This Love, Lovesick Girls]", titles(songs(click(find, find.findViewById(R.id.btn_search)), 2)).toString());

        ((EditText) find.findViewById(R.id.et_keyword)).setText("  ");
        // A search of only spaces must start no activity.
        find.findViewById(R.id.btn_search).performClick();
        AppHost.idle(200);
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    // J10: a row plays its song alone, play all plays the list, the favourite mark toggles with its toast.
    @Test
    public void songListPlaysAndTogglesFavourite() {
        Activity list = search("lisa", 2);
        // A row's own click plays just that song, so the queue holds only it.
        assertEquals("[MONEY - LISA]", titles(play(list, row(list, "MONEY - LISA"))));
        assertEquals("[LALISA - LISA, MONEY - LISA]", titles(play(list, list.findViewById(R.id.btn_play_all))));

        View favorite = row(list, "LALISA - LISA").findViewById(R.id.btn_favorite);
        // The mark's starting state is read rather than assumed; two clicks then toggle it away
        // and back, each with the matching toast.
        boolean was = favorite.isSelected();
        for (int i = 0; i < 2; i++) {
            favorite.performClick();
            AppHost.idle(100);
            // The row is looked up again after each click because the list may rebind its views.
            favorite = row(list, "LALISA - LISA").findViewById(R.id.btn_favorite);
            assertEquals(!was, favorite.isSelected());
            assertEquals("LALISA - LISA is " + (was ? "removed from" : "added to") + " favorites.", ShadowToast.getTextOfLatestToast());
            was = !was;
        }
    }

    // J10: play selected plays only the marked songs; with none marked it says so and plays nothing.
    @Test
    public void playSelectedNeedsASelection() {
        Activity list = search("lisa", 2);
        list.findViewById(R.id.btn_play_select).performClick();
        AppHost.idle(200);
        // With nothing selected, no player starts and a toast says why.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_no_selected_song), ShadowToast.getTextOfLatestToast());

        row(list, "MONEY - LISA").findViewById(R.id.btn_select).performClick();
        AppHost.idle(100);
        assertTrue(row(list, "MONEY - LISA").findViewById(R.id.btn_select).isSelected());
        assertEquals("[MONEY - LISA]", titles(play(list, list.findViewById(R.id.btn_play_select))));
    }

    // J10: back on a song list before its songs arrive drops the request without a crash.
    @Test
    public void leavingALoadingListDoesNotCrash() {
        Activity find = click(main(), R.id.btn_menu_2);
        ((EditText) find.findViewById(R.id.et_keyword)).setText("lisa");
        find.findViewById(R.id.btn_search).performClick();
        Intent intent = shadowOf(find).getNextStartedActivity();
        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is swapped so that anything thrown during teardown is collected,
        // and it is restored in finally so later tests keep the old one.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The main looper does not run in between, so the reply cannot arrive before back.
            ActivityController<ACSongList> list = Robolectric.buildActivity(ACSongList.class, intent).create().start().resume();
            // Back before any reply, then full teardown, then idle, so a late reply would run
            // against the destroyed activity.
            list.get().onBackPressed();
            list.pause().stop().destroy();
            AppHost.idle(300);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // An empty list means nothing reached the handler.
        assertEquals("[]", crashes.toString());
    }

    // J12: a song marked in a list shows in favourites, plays from there, and its mark removes it.
    @Test
    public void favouritesKeepPlayAndRemove() {
        Activity main = main();
        Activity list = search(main, "pink venom", 1);
        // Marks Pink Venom only when it is unmarked, so the flow works whatever state the song
        // starts in.
        if (!row(list, "Pink Venom").findViewById(R.id.btn_favorite).isSelected())
            row(list, "Pink Venom").findViewById(R.id.btn_favorite).performClick();

        // btn_menu_1 on the main screen opens the favourites list.
        Activity storage = click(main, R.id.btn_menu_1);
        assertTrue(titles(storage).contains("Pink Venom"));
        assertEquals("[Pink Venom]", titles(play(storage, row(storage, "Pink Venom"))));

        row(storage, "Pink Venom").findViewById(R.id.btn_favorite).performClick();
        AppHost.idle(100);
        assertEquals("Pink Venom is removed from favorites.", ShadowToast.getTextOfLatestToast());
        assertFalse(titles(storage).contains("Pink Venom"));
        // A freshly opened favourites screen also lacks the song, so the removal was stored and
        // not only drawn.
        assertFalse(titles(click(main, R.id.btn_menu_1)).contains("Pink Venom"));
    }

    // J13: the queue plays in the web player with its notification; next / prev, the notification's
    // buttons and play / pause move it; the list is kept for the relay prompt.
    @Test
    public void playerPlaysQueueAndFollowsNotification() {
        ACPlay play = playAll(search("lisa", 2));
        assertPlaying(play, "LALISA - LISA", "awkkyBH2zEo");
        // SongStorage holds the whole queue in list order once playing starts.
        assertEquals("[LALISA - LISA, MONEY - LISA]", titles(SongStorage.loadSavedSongs()));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait ends once the player's notification has been posted.
        AppHost.idleUntil(() -> shadowOf(nm).getNotification(12963) != null);

        play.findViewById(R.id.btn_next).performClick();
        assertPlaying(play, "MONEY - LISA", "dNCWe_6HAM8");
        play.findViewById(R.id.btn_prev).performClick();
        assertPlaying(play, "LALISA - LISA", "awkkyBH2zEo");

        // The notification helper builds ServiceNotification with an action intent and delivers
        // one start command.
        notification(ServiceNotification.ACTION_TYPE_NEXT);
        assertPlaying(play, "MONEY - LISA", "dNCWe_6HAM8");
        // After the skip, AppState's remaining song is the current video id.
        assertEquals("dNCWe_6HAM8", AppState.getInstance().getRemainingSongIdx());
        assertEquals("Pause", text(play, R.id.btn_play));
        // PLAY_SONG toggles playback: while playing it pauses, and the button then reads Play.
        notification(ServiceNotification.ACTION_TYPE_PLAY_SONG);
        assertEquals("Play", text(play, R.id.btn_play));
        play.findViewById(R.id.btn_play).performClick();
        assertEquals("Pause", text(play, R.id.btn_play));
        AppHost.idle(300);

        // The close action removes the notification, and the player finishes afterwards.
        Robolectric.buildService(ServiceNotification.class, new Intent(ServiceNotification.ACTION_TYPE_CLOSE)).create().startCommand(0, 1);
        assertNull(shadowOf(nm).getNotification(12963));
        AppHost.idle(100);
        assertTrue(play.isFinishing());
    }

    // J13: repeat cycles list / one song / off; at a song's end repeat one plays it again, repeat off stops
    // after the last song, and Play then starts that song again.
    @Test
    public void songEndFollowsRepeat() {
        ACPlay play = playAll(search("lisa", 2));
        while (AppState.getInstance().getPlayRepeatType() != 2) play.findViewById(R.id.btn_repeat).performClick();
        String[] repeats = play.getResources().getStringArray(R.array.str_play_repeat_types);
        assertEquals(repeats[2], text(play, R.id.btn_repeat));

        // Type 2 replays the same song when it ends.
        songEnd(play, 202);
        assertPlaying(play, "LALISA - LISA", "awkkyBH2zEo");

        play.findViewById(R.id.btn_repeat).performClick();
        // One more click wraps to type 0, which moves on at a song's end and stops after the last
        // one.
        assertEquals(repeats[0], text(play, R.id.btn_repeat));
        songEnd(play, 202);
        assertPlaying(play, "MONEY - LISA", "dNCWe_6HAM8");
        songEnd(play, 169);
        assertEquals("Play", text(play, R.id.btn_play));
        // After the last song with this repeat type, the player is left on about:blank.
        assertEquals("about:blank", shadowOf((WebView) play.findViewById(R.id.web_player)).getLastLoadedUrl());
        play.findViewById(R.id.btn_play).performClick();
        // Play then reloads the last song.
        assertPlaying(play, "MONEY - LISA", "dNCWe_6HAM8");
        assertEquals("Pause", text(play, R.id.btn_play));
    }

    /** Plays the whole list, with shuffle off. */
    private static ACPlay playAll(Activity list) {
        list.findViewById(R.id.btn_play_all).performClick();
        ACPlay play = (ACPlay) AppHost.follow(list);
        // Clicks random once when it is on, so the queue runs in list order.
        if (AppState.getInstance().getPlayRandomType() != 0) play.findViewById(R.id.btn_random).performClick();
        return play;
    }

    /** Blanks the player, then lets the clock run on by the given seconds. */
    private static void songEnd(Activity play, int seconds) {
        ((WebView) play.findViewById(R.id.web_player)).loadUrl("about:blank");
        // idleMainLooper moves Robolectric's clock on, so posted work that falls due in that span
        // runs.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static void notification(String action) {
        Robolectric.buildService(ServiceNotification.class, new Intent(action)).create().startCommand(0, 1);
        AppHost.idle(100);
    }

    private static void assertPlaying(Activity play, String title, String videoId) {
        // Idles first so the screen has caught up with the last click before it is read.
        AppHost.idle(100);
        assertEquals(title, text(play, R.id.tv_title));
        assertTrue(shadowOf((WebView) play.findViewById(R.id.web_player)).getLastLoadedUrl().contains(videoId));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Activity main() {
        return AppHost.follow(AppHost.launch());
    }

    private static Activity click(Activity from, int id) {
        return click(from, from.findViewById(id));
    }

    private static Activity click(Activity from, View view) {
        view.performClick();
        return AppHost.follow(from);
    }

    /** Searches the typed words from the main screen's search button and waits for the results. */
    private static Activity search(String words, int count) {
        return search(main(), words, count);
    }

    private static Activity search(Activity main, String words, int count) {
        Activity find = click(main, R.id.btn_menu_2);
        ((EditText) find.findViewById(R.id.et_keyword)).setText(words);
        return songs(click(find, find.findViewById(R.id.btn_search)), count);
    }

    private static Activity songs(Activity list, int count) {
        AppHost.idleUntil(() -> titles(list).size() == count);
        return list;
    }

    /** Clicks the view and returns the queue of the player it starts. */
    private static List<DataSong> play(Activity from, View view) {
        view.performClick();
        AppHost.idle(100);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started intent must name ACPlay; the queue itself is read from AppState, not from
        // the intent.
        assertEquals(ACPlay.class.getName(), next.getComponent().getClassName());
        return AppState.getInstance().getSongs();
    }

    private static RecyclerView rows(Activity activity) {
        // Only the RecyclerView's attached children are walked, so titles and row see just the
        // rows laid out.
        return ((ViewBaseList) activity.findViewById(R.id.list)).getList();
    }

    private static View row(Activity activity, String title) {
        RecyclerView rows = rows(activity);
        // Throws instead of returning null, so a missing row fails with its title named.
        for (int i = 0; i < rows.getChildCount(); i++) if (title.equals(text(rows.getChildAt(i), R.id.tv_title))) return rows.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView rows = rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) titles.add(text(rows.getChildAt(i), R.id.tv_title));
        return titles;
    }

    private static String titles(List<DataSong> songs) {
        List<String> titles = new ArrayList<>();
        for (DataSong song : songs) titles.add(song.getTitle());
        // Formats like List.toString, for example "[MONEY - LISA]", to match the expected strings.
        return titles.toString();
    }
}
