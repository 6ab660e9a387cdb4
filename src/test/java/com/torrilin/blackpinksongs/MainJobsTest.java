/*
 * Drives the app's launcher and main screen under Robolectric as a user would, then checks the
 * screens, preferences and AppState against the server's replies. Each test starts by launching
 * the splash and following it to the main activity. Taps go through click, which performs the
 * click, idles 100 ms and returns the next intent the activity started, so most checks read
 * intents instead of opened screens; AppHost.start opens one when its screen must be inspected.
 * Pager pages are found by their fragment tag, and rows are scrolled into view before they are
 * read.
 */
package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.ui.page.find_song.ACFindSong;
import com.torrilin.blackpinksongs.ui.page.main.ACMain;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.page.schedule.ACScheduleDetail;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.page.storage.ACStorage;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.DlgLanguage;
import com.torrilin.blackpinksongs.util.ApiClient;
import com.torrilin.blackpinksongs.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    // J1: the launcher keeps the server's home data (user in preferences, schedule banner, events of apps not
    // installed: the app's own event is left out), registers the push token, opens the main screen and closes.
    @Test
    public void startLoadsHomeThenOpensMain() {
        // The splash is launched first, and follow returns the activity it started; only after
        // that is the splash checked as finishing.
        Activity splash = AppHost.launch();
        Activity main = AppHost.follow(splash);
        assertTrue(main instanceof ACMain);
        assertTrue(splash.isFinishing());
        String token = AppState.getInstance().getUser().getToken();
        assertFalse(token.isEmpty());
        // Preferences keep the token in encoded form, so the stored string is passed through
        // ApiClient.decode before it is compared with the token held in AppState.
        assertEquals(token, ApiClient.decode(Preferences.getInstance().getString("PRF_DU_TOKEN", "")));
        assertFalse(AppState.getInstance().getNickname().isEmpty());
        assertEquals(AppState.getInstance().getNickname(), ApiClient.decode(Preferences.getInstance().getString("PRF_DU_NICKNAME", "")));
        // The banner names the next schedule: tonight's broadcast until 20:00, then tomorrow's stage.
        String next = LocalTime.now().isBefore(LocalTime.of(20, 0)) ? "BLACKPINK live broadcast" : "Music show stage";
        assertEquals(next, AppState.getInstance().getSchedule().getTxt_banner().getTitle());
        List<String> events = new ArrayList<>();
        // p_name holds the package each event advertises; List.toString gives "[a, b]", so a
        // single remaining event compares as one string.
        for (DataEvent e : AppState.getInstance().getEvents()) events.add(e.p_name);
        assertEquals("[com.example.lyrics]", events.toString());
    }

    // J2: seven pages in step with the tab strip (a tap, and the page a swipe ends on); toolbar favourites / search;
    // the drawer and its header entries.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void tabsPagerMenusAndDrawer() {
        Activity main = main();
        ViewPager pager = main.findViewById(R.id.pager);
        ViewGroup tabs = main.findViewById(R.id.layer_parent);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(text(tabs.getChildAt(i), R.id.tv_title));
            // A line count from the measured TextView is only meaningful because this test runs in
            // native graphics mode; each title must fit on one line.
            assertEquals(1, ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_title)).getLineCount());
        }
        assertEquals("[Recommend, Popular, Singer, Gallery, Schedule, Tweeter, VLive]", titles.toString());
        assertEquals(7, pager.getAdapter().getCount());
        // selectedTabs lists the indices whose tab_line is visible, so "[0]" means the first tab,
        // and no other, is marked.
        assertEquals("[0]", selectedTabs(tabs));

        tab(main, 3);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("[3]", selectedTabs(tabs));
        // The pager is moved directly, not through the strip, to check that the strip follows the
        // page where a swipe ends.
        pager.setCurrentItem(4);
        AppHost.idle(100);
        assertEquals("[4]", selectedTabs(tabs));

        assertEquals(ACStorage.class.getName(), click(main, main.findViewById(R.id.btn_menu_1)).getComponent().getClassName());
        assertEquals(ACFindSong.class.getName(), click(main, main.findViewById(R.id.btn_menu_2)).getComponent().getClassName());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // The shadow of the icon's background reports the drawable resource it was created from.
        assertEquals(R.drawable.ic_main_header_menu, shadowOf(main.findViewById(R.id.iv_start_icon).getBackground()).getCreatedFromResId());
        click(main, main.findViewById(R.id.tool_start));
        // The drawer slides open over time, so settle runs its animation before the state is read.
        assertTrue(settle(drawer).isDrawerOpen(GravityCompat.START));
        // A header link starts a view intent with the link as data, and the drawer closes, as the
        // next line checks.
        assertEquals("https://links.example/1", click(main, header.findViewById(R.id.tv_link_1)).getDataString());
        assertFalse(settle(drawer).isDrawerOpen(GravityCompat.START));
        assertEquals("https://links.example/5", click(main, header.findViewById(R.id.tv_link_5)).getDataString());
        assertEquals("market://details?id=com.torrilin.blackpinksongs", click(main, header.findViewById(R.id.tv_rate)).getDataString());
        assertEquals(main.getString(R.string.str_favorites), text(header, R.id.tv_storage));
        assertEquals(ACStorage.class.getName(), click(main, header.findViewById(R.id.tv_storage)).getComponent().getClassName());
        click(main, header.findViewById(R.id.tv_language));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgLanguage && ShadowDialog.getLatestDialog().isShowing());
        click(main, main.findViewById(R.id.tool_start));
        assertTrue(settle(drawer).isDrawerOpen(GravityCompat.START));
        // Home starts no activity, so getNextStartedActivity has nothing to return and click
        // yields null.
        assertNull(click(main, header.findViewById(R.id.tv_home)));
        assertFalse(settle(drawer).isDrawerOpen(GravityCompat.START));
    }

    // J7: event banner, category rows, schedule banner and members from the server; a song plays alone, "More"
    // and a member open their song lists, the schedule banner its detail, the event its store page.
    @Test
    public void recommendPageRowsOpenTheirScreens() {
        Activity main = main();
        RecyclerView rows = list(page(main, 0));
        // Six rows: event banner, BLACKPINK category, schedule banner, members, Solo,
        // Collaboration; the indices below follow that order.
        AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 6);
        assertEquals("[BLACKPINK, Solo, Collaboration]", "[" + text(row(rows, 1), R.id.tv_title) + ", "
                + text(row(rows, 4), R.id.tv_title) + ", " + text(row(rows, 5), R.id.tv_title) + "]");

        RecyclerView songs = row(rows, 1).findViewById(R.id.list);
        // getChildAt counts the nested list's laid-out children, which match positions here
        // because the list has not scrolled.
        assertEquals("DDU-DU DDU-DU", text(songs.getChildAt(1), R.id.tv_title));
        assertEquals(ACPlay.class.getName(), click(main, songs.getChildAt(1).findViewById(R.id.layer_main)).getComponent().getClassName());
        // After a single row is played, AppState's song list holds just that song.
        assertEquals("[DDU-DU DDU-DU]", titles(AppState.getInstance().getSongs()));

        Activity list = AppHost.start(click(main, row(rows, 1).findViewById(R.id.btn_more)));
        assertEquals("BLACKPINK", text(list.getWindow().getDecorView(), R.id.tv_tool_title));
        RecyclerView listed = ((ViewBaseList) list.findViewById(R.id.list)).getList();
        AppHost.idleUntil(() -> listed.getChildCount() > 0);
        assertEquals("How You Like That", text(listed.getChildAt(0), R.id.tv_title));

        Intent detail = click(main, row(rows, 2).findViewById(R.id.text_banner_schedule));
        assertEquals(ACScheduleDetail.class.getName(), detail.getComponent().getClassName());
        // Defaulting to -1 makes a missing extra fail unless the banner's own index were -1.
        assertEquals(AppState.getInstance().getSchedule().getTxt_banner().getSchedule_idx(), detail.getIntExtra("PARAM_SCHEDULE_IDX", -1));

        View members = row(rows, 3);
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4}) names.add(text(members, id));
        Intent member = click(main, members.findViewById(R.id.layer_member_3));
        assertEquals(ACSongList.class.getName(), member.getComponent().getClassName());
        // The third member cell's intent carries a DataSongList whose keyword equals the third
        // name shown, tv_3.
        assertEquals(names.get(2), ((DataSongList) member.getSerializableExtra("PARAM_DATA_SONG_LIST")).getKeyword());
        // The names are sorted only after use, so the set of members is checked without fixing
        // their on-screen order.
        Collections.sort(names);
        assertEquals("[JENNIE, JISOO, LISA, ROSE]", names.toString());

        // The banner viewer's first child is the container, and its first child is the event's
        // view.
        ViewGroup banner = (ViewGroup) ((ViewGroup) row(rows, 0).findViewById(R.id.event_banner_viewer)).getChildAt(0);
        assertEquals("market://details?id=com.example.lyrics", click(main, banner.getChildAt(0)).getDataString());

        // The screen closing takes the page's view down with it.
        ActivityController<ACMain> closing = Robolectric.buildActivity(ACMain.class).setup();
        list(page(closing.get(), 0));
        closing.pause().stop().destroy();
    }

    // J7 rule: an event whose app is installed is not shown; without events the rows move up a place and each
    // category row still shows its own category.
    @Test
    public void installedEventAppLeavesNoBanner() {
        PackageInfo lyrics = new PackageInfo();
        lyrics.packageName = "com.example.lyrics";
        // With the advertised package installed, the only event is dropped, so AppState ends with
        // no events.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(lyrics);
        Activity main = main();
        assertTrue(AppState.getInstance().getEvents().isEmpty());
        RecyclerView rows = list(page(main, 0));
        // Five rows once the banner is gone: 0 BLACKPINK, 1 schedule, 2 members, 3 Solo, 4
        // Collaboration.
        AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("BLACKPINK", text(row(rows, 0), R.id.tv_title));
        assertEquals("Next schedule", text(row(rows, 1), R.id.text_next_schedule_r));
        assertEquals(ACSongList.class.getName(), click(main, row(rows, 2).findViewById(R.id.layer_member_1)).getComponent().getClassName());
        assertEquals("Solo", text(row(rows, 3), R.id.tv_title));
        assertEquals("Collaboration", text(row(rows, 4), R.id.tv_title));
    }

    // J8: the popular page asks for nothing until it is shown; then it lists the popular songs, most played
    // first, and a row plays its song alone.
    @Test
    public void popularPageLoadsWhenShown() {
        Activity main = main();
        RecyclerView rows = list(page(main, 1));
        // Half a second passes while the page is off screen, and the list must still be empty
        // before its tab is tapped.
        AppHost.idle(500);
        assertEquals(0, rows.getAdapter().getItemCount());
        tab(main, 1);
        // The wait is for more than two children, so the three rows read next exist.
        AppHost.idleUntil(() -> rows.getChildCount() > 2);
        assertEquals("[How You Like That, Pink Venom, APT. - ROSE & Bruno Mars]",
                "[" + text(rows.getChildAt(0), R.id.tv_title) + ", " + text(rows.getChildAt(1), R.id.tv_title) + ", "
                        + text(rows.getChildAt(2), R.id.tv_title) + "]");
        assertEquals(ACPlay.class.getName(), click(main, rows.getChildAt(1)).getComponent().getClassName());
        assertEquals("[Pink Venom]", titles(AppState.getInstance().getSongs()));
    }

    // J9: the singer page lists the singers from the server under either header tab; a singer opens the song
    // list of that singer.
    @Test
    public void singerPageOpensSingerSongs() {
        Activity main = main();
        tab(main, 2);
        View page = page(main, 2);
        RecyclerView rows = list(page);
        // Four singers show first, and again after switching to genre and back to singer.
        AppHost.idleUntil(() -> rows.getChildCount() == 4);
        click(main, page.findViewById(R.id.layer_genre_s));
        click(main, page.findViewById(R.id.layer_singer_s));
        // The visible underline marks the chosen header tab.
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_singer_s).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.line_genre_s).getVisibility());
        AppHost.idleUntil(() -> rows.getChildCount() == 4);
        View lisa = null;
        // LISA is looked up by name, since the row order is not assumed.
        for (int i = 0; i < 4; i++) if ("LISA".equals(text(rows.getChildAt(i), R.id.tv_singer))) lisa = rows.getChildAt(i);

        Activity list = AppHost.start(click(main, lisa));
        assertEquals("LISA", text(list.getWindow().getDecorView(), R.id.tv_tool_title));
        RecyclerView songs = ((ViewBaseList) list.findViewById(R.id.list)).getList();
        // The song list loads after its screen opens, so the wait is for all three rows.
        AppHost.idleUntil(() -> songs.getChildCount() == 3);
        assertEquals("LALISA - LISA", text(songs.getChildAt(0), R.id.tv_title));
        assertEquals("BOOMBAYAH", text(songs.getChildAt(2), R.id.tv_title));
    }

    /** Runs the drawer's slide to its end, as the frames drawn on a device do. */
    private static DrawerLayout settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give one second of looper time; computeScroll continues
        // DrawerLayout's settle after each step.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer;
    }

    private static Activity main() {
        return AppHost.follow(AppHost.launch());
    }

    /** Taps the tab's cell, as a user does. */
    private static void tab(Activity main, int position) {
        // The tab strip is the parent layout whose children are the tab cells; the tap goes to the
        // cell's layer_main, as a user's would.
        click(main, ((ViewGroup) main.findViewById(R.id.layer_parent)).getChildAt(position).findViewById(R.id.layer_main));
    }

    private static String selectedTabs(ViewGroup tabs) {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (tabs.getChildAt(i).findViewById(R.id.tab_line).getVisibility() == View.VISIBLE) selected.add(i);
        return selected.toString();
    }

    /** The view of the pager's page at the position, once it is made. */
    private static View page(Activity main, int position) {
        // A one-element array lets the lambda keep the fragment it finds.
        Fragment[] page = new Fragment[1];
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments; the wait ends only once the fragment exists and has made its view.
        AppHost.idleUntil(() -> (page[0] = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)) != null && page[0].getView() != null);
        return page[0].getView();
    }

    private static RecyclerView list(View page) {
        // ViewBaseList wraps the RecyclerView, and getList returns the inner list.
        return ((ViewBaseList) page.findViewById(R.id.list)).getList();
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // findViewByPosition gives null for positions not laid out, so the list is scrolled and
        // the test waits for a layout first.
        rows.scrollToPosition(position);
        AppHost.idleUntil(() -> rows.getLayoutManager().findViewByPosition(position) != null);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** Clicks the view and returns the intent of the activity it starts, if any. */
    private static Intent click(Activity from, View view) {
        // The idle lets posted work run before the started intent is read; getNextStartedActivity
        // also takes it off the queue, so every click sees only its own intent.
        view.performClick();
        AppHost.idle(100);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String titles(List<DataSong> songs) {
        List<String> titles = new ArrayList<>();
        // Titles are collected so the song list compares as one "[a, b]" string.
        for (DataSong song : songs) titles.add(song.getTitle());
        return titles.toString();
    }
}
