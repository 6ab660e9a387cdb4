/*
 * Drives whole user journeys of the app under Robolectric. Push messages are delivered to
 * ServicePush, and the notifications it posts are inspected and tapped; screens are reached
 * through AppHost's launch and follow. Taps, back presses and dialogs are then checked against
 * stored preferences and AppState. Outgoing requests are observed by hooking RxJava assembly and
 * reading the Retrofit call held inside each observable. The tests share the AppState, Preferences
 * and SongDatabase instances, so tearDown resets the language, the default locale and the Rx hook.
 * Tests that depend on stored times set those times first.
 */
package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.service.ServicePush;
import com.torrilin.blackpinksongs.storage.local.db.SongDatabase;
import com.torrilin.blackpinksongs.ui.page.main.ACMain;
import com.torrilin.blackpinksongs.ui.page.main.fg.FGMainPage;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.page.schedule.ACScheduleDetail;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.page.splash.ACSplash;
import com.torrilin.blackpinksongs.ui.page.tweeter.FGTweeter;
import com.torrilin.blackpinksongs.ui.page.vlive.FGVLive;
import com.torrilin.blackpinksongs.ui.page.webview.ACWeb;
import com.torrilin.blackpinksongs.ui.view.popup.DlgEvent;
import com.torrilin.blackpinksongs.ui.view.popup.DlgExit;
import com.torrilin.blackpinksongs.ui.view.popup.DlgLanguage;
import com.torrilin.blackpinksongs.ui.view.popup.DlgRelayListen;
import com.torrilin.blackpinksongs.util.Preferences;
import io.reactivex.plugins.RxJavaPlugins;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.FormBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** J22 + J23: a web-page push is shown; its tap goes splash -> main -> the web page with its title and URL. */
    @Test
    public void pushOpensWebPage() {
        // The img_url points at the test server's banner, so the icon check below needs that image
        // to have been loaded into the notification.
        Notification n = push("click_type", "2", "message", "New stage video", "page_title", "Stage", "page_url", "http://127.0.0.1/stage",
                "img_url", System.getProperty("api.base.url") + "/img/banner.png");
        assertEquals("New stage video", text(shown(n).findViewById(R.id.tv_message)));
        assertNotNull(((ImageView) shown(n).findViewById(R.id.imgIcon)).getDrawable());
        // The notification does not open the web page directly: its intent targets the splash
        // screen, and tap then follows it through main.
        assertEquals(ACSplash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        Activity web = tap(n);
        assertTrue(web instanceof ACWeb);
        assertEquals("Stage", text(web.findViewById(R.id.tv_tool_title)));
        // The WebView shadow records the last URL passed to it, which is how the loaded address is
        // read here.
        assertEquals("http://127.0.0.1/stage", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** J22 rules: a reminder shows only while its stored alarm type is on, and its tap opens the schedule. */
    @Test
    public void reminderShowsOnlyWhenItsAlarmIsOn() {
        // Only schedule 10 gets a stored alarm; the three pushes below vary the index and the
        // alarm type to show when a reminder appears.
        AppState.getInstance().addAlarm(10, "1000", "Award ceremony");
        // Alarm type 2 is not on for schedule 10, so nothing is posted and push returns null after
        // its full wait.
        assertNull(push("click_type", "5", "contents_idx", "10", "schedule_alarm_type", "2", "message", "In 1 hour"));
        // Schedule 404 has no stored alarm, so this reminder is dropped as well.
        assertNull(push("click_type", "5", "contents_idx", "404", "schedule_alarm_type", "1", "message", "In 1 day"));
        Notification n = push("click_type", "5", "contents_idx", "10", "schedule_alarm_type", "1", "message", "In 1 day");
        assertEquals("In 1 day", text(shown(n).findViewById(R.id.txtMessage)));

        Activity detail = tap(n);
        assertTrue(detail instanceof ACScheduleDetail);
        // The schedule index travels from contents_idx through splash and main into
        // ACScheduleDetail's intent.
        assertEquals(10, detail.getIntent().getIntExtra("PARAM_SCHEDULE_IDX", 0));
    }

    /** J22: song and song-list pushes open the player and the list, a link push opens the link. */
    @Test
    public void contentPushesOpenTheirScreens() {
        // contents_type 100 opens the player. Its title arrives later, so the test polls until it
        // matches instead of asserting at once.
        Notification song = push("click_type", "3", "contents_type", "100", "contents_idx", "3", "message", "New song");
        Activity play = tap(song);
        AppHost.idleUntil(() -> "Kill This Love".equals(text(play.findViewById(R.id.tv_title))));

        // contents_type 101 opens a song list, and its contents_title becomes the list screen's
        // toolbar title.
        Notification list = push("click_type", "3", "contents_type", "101", "contents_idx", "1", "contents_title", "Hits", "message", "Album");
        Activity songs = tap(list);
        assertTrue(songs instanceof ACSongList);
        assertEquals("Hits", text(songs.findViewById(R.id.tv_tool_title)));

        Notification link = push("click_type", "4", "link_url", "https://example.com/news", "message", "News");
        // A link push needs no tap to check: its pending intent is itself an ACTION_VIEW for the
        // link URL.
        Intent view = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
    }

    /** J3: the language chosen in the drawer is applied to the screen, built again once, and sent as lang and lang_type. */
    @Test
    public void languageIsAppliedAndSent() {
        Activity main = main();
        // Opens the drawer from the toolbar's start button, so the language entry in the header
        // can be clicked.
        main.findViewById(R.id.tool_start).performClick();
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DlgLanguage && dialog.isShowing());

        // Lets pending work settle before recording starts, so the recorded forms come from
        // requests made after the switch.
        AppHost.idle(100);
        List<Map<String, String>> sent = record();
        dialog.findViewById(R.id.btn_spanish).performClick();
        // Choosing a language finishes main and starts a new ACMain, which follow waits for and
        // starts.
        Activity again = AppHost.follow(main);
        assertTrue(again instanceof ACMain && main.isFinishing() && !dialog.isShowing());
        assertEquals(new Locale("es", "ES"), again.getResources().getConfiguration().getLocales().get(0));
        // A count of one shows that the rebuilt screen holds a single main page, not a duplicate
        // left over from the rebuild.
        assertEquals(1, ((FragmentActivity) again).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FGMainPage).count());

        tab(again, 1);
        tab(again, 4);
        // Tabs 1 and 4 lead to the schedule and song list requests; the wait ends once both paths
        // have been seen at least once.
        AppHost.idleUntil(() -> sent.stream().map(f -> f.get("path")).filter(p -> p.matches("/sche/ml/list|/yt/v6/song/list")).distinct().count() == 2);
        for (Map<String, String> f : sent) {
            // Every recorded form that has lang or lang_type must carry es and 3, and the request
            // path is used as the failure message.
            if (f.containsKey("lang")) assertEquals(f.get("path"), "es", f.get("lang"));
            if (f.containsKey("lang_type")) assertEquals(f.get("path"), "3", f.get("lang_type"));
        }
    }

    /** J4: back on the main screen asks once a calendar day, then takes a second back within 2 s to exit. */
    @Test
    public void exitOnBack() {
        // Moves the last exit question back a day, so it is asked again today.
        exitAskedYesterday();
        Activity main = main();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof DlgExit && exit.isShowing());
        // Cancel dismisses the dialog and leaves the screen running.
        exit.findViewById(R.id.btn_exit_cancel).performClick();
        assertTrue(!exit.isShowing() && !main.isFinishing());

        // A second back on the same day opens no new dialog; it shows a toast asking for another
        // back.
        main.onBackPressed();
        assertEquals(exit, ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.msg_exit_again), ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock by 2.1 s lets the two-second window lapse, so the next
        // back opens a new window instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A fresh main screen on the same day still does not ask again, because the question is
        // asked once per day.
        Activity next = main();
        next.onBackPressed();
        assertEquals(exit, ShadowDialog.getLatestDialog());
    }

    /** J5: once a process: the interstitial, the events (tap: store page; until "don't show today"), the resume prompt -> player. */
    @Test
    public void startPrompts() {
        // Resets the once-per-process flag, so the start prompts appear for this launch.
        AppState.getInstance().isStartAdShown = false;
        // Storing a time far in the past clears any earlier "don't show today" choice, so the
        // events show.
        Preferences.getInstance().putLong("PREFS_PARAM_EVENT_DONOT_SEE_TODAY_TIME", -1L);
        ArrayList<DataSong> saved = new ArrayList<>();
        for (String s : new String[]{"{song_idx:1,videoid:'v1',title:'DDU-DU DDU-DU'}", "{song_idx:2,videoid:'v2',title:'How You Like That'}"})
            saved.add(new Gson().fromJson(s, DataSong.class));
        // Two songs are saved, and v2 is marked as the song to resume, which the resume prompt
        // below names.
        SongDatabase.getInstance().saveSongs(saved);
        AppState.getInstance().setRemainingSongIdx("v2");

        Activity main = main();
        Dialog events = ShadowDialog.getLatestDialog();
        assertTrue(events instanceof DlgEvent && events.isShowing());
        ((ViewGroup) ((ViewGroup) events.findViewById(R.id.view_event_banner)).getChildAt(0)).getChildAt(0).performClick();
        // The first banner sits inside the first child of the banner container, and its click
        // starts the store page for that app.
        assertEquals("market://details?id=com.example.lyrics", shadowOf(main).getNextStartedActivity().getDataString());
        // Pressing "don't show today" closes the events dialog, and the resume prompt follows.
        events.findViewById(R.id.btn_event_dont_see).performClick();
        Dialog relay = ShadowDialog.getLatestDialog();
        assertTrue(relay instanceof DlgRelayListen && relay.isShowing());
        assertEquals("How You Like That", text(relay.findViewById(R.id.tv_title)));
        relay.findViewById(R.id.btn_positive).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ACPlay.class.getName(), play.getComponent().getClassName());
        // The player is opened with the resumed song's index, which is 2 for v2.
        assertEquals(2, play.getIntExtra("PARAM_PLAY_SONG_IDX", 0));
        assertEquals(2, AppState.getInstance().getSongs().size());

        // A second launch in the same process shows no prompt, so the latest dialog is still the
        // earlier one.
        main();
        assertEquals(relay, ShadowDialog.getLatestDialog());
        // Clearing the flag again makes the next launch show a new resume prompt.
        AppState.getInstance().isStartAdShown = false;
        main();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgRelayListen && ShadowDialog.getLatestDialog() != relay);
    }

    /** J6: the Tweeter and VLive pages show their web pages, and back walks a page's history before asking to exit. */
    @Test
    public void webPagesGoBackFirst() {
        exitAskedYesterday();
        Activity main = main();
        // The dialog shown at start is kept, so later checks can tell that a back press opened no
        // new dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        tab(main, 5);
        WebView tweeter = page(main, FGTweeter.class);
        assertEquals(main.getString(R.string.url_tweeter), shadowOf(tweeter).getLastLoadedUrl());
        // With two history entries the page can go back, so the back press below is spent on the
        // page's history and no exit dialog appears.
        visit(tweeter, "https://tweeter.example/blackpink/status/1");
        main.onBackPressed();
        assertEquals(1, shadowOf(tweeter).getGoBackInvocations());
        assertEquals(prompt, ShadowDialog.getLatestDialog());

        tab(main, 6);
        WebView vlive = page(main, FGVLive.class);
        assertEquals(main.getString(R.string.url_vlive), shadowOf(vlive).getLastLoadedUrl());
        visit(vlive, "https://vlive.example/blackpink/video/1");
        main.onBackPressed();
        assertEquals(1, shadowOf(vlive).getGoBackInvocations());
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        // After the page has stepped back once, a further back press reaches the exit question.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgExit);
    }

    /** The exit question was last asked yesterday. */
    private static void exitAskedYesterday() {
        // 86400000 ms is one day, so the stored time falls on the previous calendar day.
        Preferences.getInstance().putLong("PREFS_PARAM_EXIT_DIALOG_TODAY_TIME", System.currentTimeMillis() - 86400000L);
    }

    /** The user follows a link in the page: the shown page and the link go into its history. */
    private static void visit(WebView web, String link) {
        // Both the current page and the new link are pushed, so the shadow reports a history it
        // can go back through.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(link);
    }

    /** The web view of the main screen's page of the given type. */
    private static WebView page(Activity main, Class<?> type) {
        // Matches the exact class, not subclasses, and treats the fragment's root view as the
        // WebView.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f.getClass() == type) return (WebView) f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static Activity main() {
        // Starts the launcher activity and follows it to the screen it opens next, the main
        // screen.
        return AppHost.follow(AppHost.launch());
    }

    /** Taps the main screen's tab at the position. */
    private static void tab(Activity main, int position) {
        ((ViewGroup) main.findViewById(R.id.layer_parent)).getChildAt(position).findViewById(R.id.layer_main).performClick();
        // Each tap is followed by 300 ms of looper time, so the new page can load.
        AppHost.idle(300);
    }

    /** From now on, the form fields (and "path") of each request the app's Retrofit client builds (the Rx adapter's call). */
    private static List<Map<String, String>> record() {
        // A copy-on-write list is used because the hook can run on other threads while the test
        // reads the list.
        List<Map<String, String>> sent = new CopyOnWriteArrayList<>();
        // The hook sees each observable as it is assembled and returns it unchanged, so recording
        // does not alter the app's behaviour.
        RxJavaPlugins.setOnObservableAssembly(o -> {
            okhttp3.Request r = request(o);
            if (r != null && r.body() instanceof FormBody) {
                Map<String, String> fields = new HashMap<>();
                // The URL path is stored beside the fields, so checks can tell requests apart.
                fields.put("path", r.url().encodedPath());
                for (int i = 0; i < ((FormBody) r.body()).size(); i++)
                    fields.put(((FormBody) r.body()).name(i), ((FormBody) r.body()).value(i));
                sent.add(fields);
            }
            return o;
        });
        return sent;
    }

    /**
     * Walks the declared fields of an object, and recursively of the objects it holds, until it
     * finds a retrofit2.Call. That call's request() gives the built OkHttp request, and null is
     * returned when no call is found.
     */
    private static okhttp3.Request request(Object o) throws IllegalAccessException {
        // Objects outside the retrofit2 packages end the search, which keeps the walk within
        // Retrofit's own wrappers.
        if (!o.getClass().getName().startsWith("retrofit2.")) return null;
        for (Field f : o.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object v = f.get(o);
            if (v instanceof retrofit2.Call) return ((retrofit2.Call<?>) v).request();
            // Skipping a field that points back to its owner avoids looping on the simplest
            // self-reference.
            if (v != null && v != o) {
                okhttp3.Request r = request(v);
                if (r != null) return r;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        // The hook, the language and the default locale are reset, so a language switch in one
        // test does not carry into the next.
        RxJavaPlugins.setOnObservableAssembly(null);
        AppState.getInstance().setLanguage("", "");
        Locale.setDefault(locale);
    }

    /**
     * Captured when the test instance is constructed, before the test method can change the
     * default locale.
     */
    private final Locale locale = Locale.getDefault();

    /** Delivers a message to the messaging service as the messaging library does; returns the newest notification. */
    private static Notification push(String... keyValues) {
        // This is the action the messaging library uses to hand a received message to the service.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments alternate key and value; an odd count fails on the missing last value.
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        List<Notification> before = notifications();
        // Creates the service and starts it with the intent, as the system would for a delivered
        // message.
        Robolectric.buildService(ServicePush.class, intent).create().startCommand(0, 1);
        // Polls for up to 2 s for a new notification, since it may be posted after startCommand
        // returns. A push that posts nothing therefore costs the full wait.
        for (long end = System.currentTimeMillis() + 2000; notifications().size() == before.size() && System.currentTimeMillis() < end; )
            AppHost.idle(50);
        List<Notification> after = notifications();
        // Removing the earlier notifications leaves only what this push posted; the newest of
        // those is returned, or null if there are none.
        after.removeAll(before);
        return after.isEmpty() ? null : after.get(after.size() - 1);
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the notification: splash, main, and the screen that main opens for the push. */
    private static Activity tap(Notification n) {
        // Three starts in turn: the saved intent's activity (the splash), the screen it opens
        // (main), and the screen main opens for the push.
        return AppHost.follow(AppHost.follow(AppHost.start(shadowOf(n.contentIntent).getSavedIntent())));
    }

    /** The notification's own layout as it shows. */
    private static View shown(Notification n) {
        // Applies the notification's RemoteViews inside a throwaway parent, so its views can be
        // read as they would show.
        return n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
