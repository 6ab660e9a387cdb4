/*
 * Drives the schedule tab end to end: the month calendar, a schedule's detail with likes,
 * comments, deletion and share, nickname checks, the alarm popup and the report screen. Every flow
 * starts in openCalendar, which launches the app, opens the Schedule tab and stores the main
 * activity in the main field. Later follow calls start from that field. Views are found by id and
 * shown text, skipping hidden branches, because list rows repeat the same ids. Dates are computed
 * from today, so the expected days and months move with the clock. After each click, click runs
 * the main looper so that replies and paging settle before the next assertion.
 */
package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.ui.page.schedule.FGScheduleCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {
    /**
     * Set by openCalendar and read afterwards to follow the screens that the calendar opens; it
     * stays null in a test that has not called openCalendar.
     */
    private Activity main;

    @Test
    public void calendarPagesMonthsAndListsTheChosenDay() {
        View page = openCalendar();
        TextView date = page.findViewById(R.id.tv_date);
        // The header shows the year and an unpadded month, built the same way as month(0); for
        // March that is the year followed by ".3".
        assertEquals(month(0), date.getText().toString());
        assertNotNull(find(page, R.id.tv_title, "BLACKPINK live broadcast"));
        click(page.findViewById(R.id.btn_after));
        assertEquals(month(1), date.getText().toString());
        click(page.findViewById(R.id.btn_before));
        assertEquals(month(0), date.getText().toString());

        // Two days from today can fall in the next month; chooseDay pages there first, so the
        // checks that follow do not assume the current month is shown.
        Calendar day = chooseDay(page, 2);
        View row = row(page, "World tour concert");
        // Row dates are zero-padded, unlike the header, and carry the time; the concert is
        // expected at 19:00 on the chosen day.
        assertEquals(String.format("%tY.%<tm.%<td 19:00", day), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // Choosing a day replaces the list with that day's schedules, so the broadcast listed at
        // first must no longer be found.
        assertNull(find(page, R.id.tv_title, "BLACKPINK live broadcast"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_alarm).getVisibility());

        // Three months on nothing is planned: the list empties and says so.
        for (int i = 0; i < 3; i++) click(page.findViewById(R.id.btn_after));
        // An extra wait after the last page so that the list reflects the empty month before it is
        // read.
        AppHost.idle(500);
        assertTrue(texts(page.findViewById(R.id.list), R.id.tv_title).isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_base_list_empty).getVisibility());
    }

    @Test
    public void detailLikesCommentsDeletesAndShares() {
        Activity detail = openDetail();
        assertEquals("World tour concert", text(detail, R.id.tv_tool_title));
        assertEquals("Seoul Olympic Stadium", text(detail, R.id.tv_place));
        // The starting counts are read rather than fixed, so every later check compares against
        // them, whatever they start at.
        int likes = Integer.parseInt(text(detail, R.id.tv_heart)), comments = Integer.parseInt(text(detail, R.id.tv_comment));
        click(detail.findViewById(R.id.list).findViewById(R.id.btn_like));
        // The like's effect shows only after the app has processed it, so the test waits for the
        // heart count to reach the start plus one.
        AppHost.idleUntil(() -> text(detail, R.id.tv_heart).equals(String.valueOf(likes + 1)));

        View other = commentRow(detail, "See you at the stadium");
        int otherLikes = Integer.parseInt(((TextView) other.findViewById(R.id.tv_cnt_like)).getText().toString());
        // Another user's comment shows no delete button; the new comment below is used to check
        // that the user's own one does.
        assertEquals(View.GONE, other.findViewById(R.id.btn_delete).getVisibility());
        click(other.findViewById(R.id.btn_like));
        // The row is looked up again on each poll because the list may rebuild its views after the
        // like.
        AppHost.idleUntil(() -> ((TextView) commentRow(detail, "See you at the stadium").findViewById(R.id.tv_cnt_like)).getText()
                .toString().equals(String.valueOf(otherLikes + 1)));

        // A changed nickname is checked by the server, kept, and shown on the new comment.
        nickname(detail).setText("schedfan");
        ((TextView) detail.findViewById(R.id.et_input)).setText("Count me in");
        click(detail.findViewById(R.id.btn_send));
        AppHost.idleUntil(() -> commentRow(detail, "Count me in") != null);
        View mine = commentRow(detail, "Count me in");
        assertEquals("schedfan", ((TextView) mine.findViewById(R.id.tv_nickname)).getText().toString());
        // After a successful send the input field is emptied.
        assertEquals("", text(detail, R.id.et_input));
        assertEquals(String.valueOf(comments + 1), text(detail, R.id.tv_comment));
        // The accepted nickname is also stored in AppState.
        assertEquals("schedfan", AppState.getInstance().getNickname());

        click(mine.findViewById(R.id.btn_delete));
        // Deleting asks for confirmation in a dialog, and the positive button confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dlg_positive));
        AppHost.idleUntil(() -> commentRow(detail, "Count me in") == null);
        assertEquals(String.valueOf(comments), text(detail, R.id.tv_comment));

        click(detail.findViewById(R.id.btn_menu_1));
        // Share starts a chooser that wraps an ACTION_SEND intent; its text begins with the title
        // followed by " - ".
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("World tour concert - "));

        // The server kept the like and the deletion.
        Activity again = AppHost.start(detail.getIntent());
        AppHost.idleUntil(() -> commentRow(again, "See you at the stadium") != null);
        assertEquals(String.valueOf(likes + 1), text(again, R.id.tv_heart));
        assertNull(commentRow(again, "Count me in"));

        // A schedule the server no longer has: its share has nothing to share.
        Activity gone = AppHost.start(new Intent(detail.getIntent()).putExtra("PARAM_SCHEDULE_IDX", 999));
        click(gone.findViewById(R.id.btn_menu_1));
        // With no data to share, pressing share starts no activity at all.
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void detailRefusesEmptyCommentAndTakenNickname() {
        Activity detail = openDetail();
        TextView nickname = nickname(detail), input = detail.findViewById(R.id.et_input);
        // Kept so the test can check that a refused nickname does not replace the stored one.
        String own = nickname.getText().toString();
        click(detail.findViewById(R.id.btn_send));
        // An empty comment is refused with a toast, so nothing needs to be awaited here.
        assertEquals(detail.getString(R.string.complete_input_comment), ShadowToast.getTextOfLatestToast());

        input.setText("Hello");
        nickname.setText("pinkvenom");
        click(detail.findViewById(R.id.btn_send));
        // The wait ends only when the latest toast begins with the app's message for a taken
        // nickname.
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("이미 등록된 닉네임"));
        // Extra time before checking that no row appeared, so a late reply could not add the
        // comment after the check.
        AppHost.idle(500);
        assertNull(commentRow(detail, "Hello"));
        assertEquals(own, AppState.getInstance().getNickname());
    }

    @Test
    public void alarmPopupKeepsChosenReminders() {
        // Schedule 4 is the concert's index; storing "0000" clears its reminders so the clicks
        // below start from none.
        AppState.getInstance().addAlarm(4, "0000", "World tour concert"); // none yet, whatever an earlier test kept
        View page = openCalendar();
        chooseDay(page, 2);
        click(row(page, "World tour concert").findViewById(R.id.iv_alarm));
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.layer_on_time));
        click(popup.findViewById(R.id.layer_2hour));
        click(popup.findViewById(R.id.layer_1day));
        click(popup.findViewById(R.id.btn_set_alarm));
        assertFalse(popup.isShowing());
        // Three of the four choices were touched; the single 0 is the 30-minute reminder that was
        // left alone.
        assertEquals("1011", AppState.getInstance().getAlarm(4).schedule_value);
        View alarm = row(page, "World tour concert").findViewById(R.id.iv_alarm);
        // After setting, the row's alarm icon is drawn from the "on" drawable.
        assertEquals(R.drawable.ic_schedule_alarm_on, shadowOf(alarm.getBackground()).getCreatedFromResId());

        // Reopened, it shows the kept choice; a change closed without setting is dropped.
        click(alarm);
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopening loads the kept value back into the checkboxes: 2 hours checked, 30 minutes
        // not.
        assertEquals(R.drawable.bt_cb_chk, shadowOf(again.findViewById(R.id.chb_2hour).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bt_cb_dis, shadowOf(again.findViewById(R.id.chb_30min).getBackground()).getCreatedFromResId());
        click(again.findViewById(R.id.layer_30min));
        click(again.findViewById(R.id.btn_close));
        // Closing without pressing set drops the 30-minute change, so the stored value is still
        // "1011".
        assertEquals("1011", AppState.getInstance().getAlarm(4).schedule_value);

        click(row(page, "World tour concert"));
        Activity detail = AppHost.follow(main);
        // The detail's alarm line exists only once the detail has loaded, so the test waits for
        // the view before reading it.
        AppHost.idleUntil(() -> detail.findViewById(R.id.tv_alarm) != null);
        assertEquals(detail.getString(R.string.my_setting_alarm_enable), text(detail, R.id.tv_alarm));
    }

    @Test
    public void reportSendsTitleAndInformationThenCloses() {
        click(openCalendar().findViewById(R.id.btn_report));
        Activity report = AppHost.follow(main);
        ((TextView) report.findViewById(R.id.et_title)).setText("Fan meeting");
        ((TextView) report.findViewById(R.id.et_information)).setText("Seoul, next Sunday 3 pm");
        click(report.findViewById(R.id.btn_report));
        // A successful report finishes the screen, so the test waits for isFinishing and only then
        // reads the toast.
        AppHost.idleUntil(report::isFinishing);
        assertEquals(report.getString(R.string.success_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportRefusesEmptyFields() {
        click(openCalendar().findViewById(R.id.btn_report));
        Activity report = AppHost.follow(main);
        click(report.findViewById(R.id.btn_report));
        // The title is checked first, so with both fields empty only the title message shows.
        assertEquals("제목을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.et_title)).setText("Fan meeting");
        click(report.findViewById(R.id.btn_report));
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        // Waits long enough that a finish, had one been queued, would already show before the
        // screen is checked to be open.
        AppHost.idle(500);
        assertFalse(report.isFinishing());
    }

    /** Starts the app from its launcher and opens the calendar by its tab; returns the calendar page. */
    private View openCalendar() {
        main = AppHost.follow(AppHost.launch());
        // The tab bar fills in asynchronously, so the test waits for the Schedule title to be
        // shown.
        AppHost.idleUntil(() -> find(main.findViewById(R.id.view_tab), R.id.tv_title, "Schedule") != null);
        // The click goes to the title's parent, the tab item, not to the text view itself.
        click((View) find(main.findViewById(R.id.view_tab), R.id.tv_title, "Schedule").getParent());
        // The calendar is picked out of the fragments by type and returned only once its list
        // shows a title, so callers always get loaded rows.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FGScheduleCalendar) {
                AppHost.idleUntil(() -> !texts(f.getView().findViewById(R.id.list), R.id.tv_title).isEmpty());
                return f.getView();
            }
        }
        // Reached when no fragment is an FGScheduleCalendar, that is, when the tab did not open
        // the calendar.
        throw new AssertionError("no calendar page");
    }

    /** The calendar, two days on, the row "World tour concert", then its detail. */
    private Activity openDetail() {
        View page = openCalendar();
        chooseDay(page, 2);
        click(row(page, "World tour concert"));
        Activity detail = AppHost.follow(main);
        // Waits for a known comment so that the counts and comments are loaded before the test
        // reads them.
        AppHost.idleUntil(() -> commentRow(detail, "See you at the stadium") != null);
        return detail;
    }

    /** Pages to the month of today + days and touches that day in the month view; returns the day. */
    private static Calendar chooseDay(View page, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        TextView date = page.findViewById(R.id.tv_date);
        // Same unpadded "year.month" form as the header and as month().
        String want = day.get(Calendar.YEAR) + "." + (day.get(Calendar.MONTH) + 1);
        if (!date.getText().toString().equals(want)) {
            // Pages only once, so days must stay within one month of today; a negative days pages
            // back.
            click(page.findViewById(days > 0 ? R.id.btn_after : R.id.btn_before));
            AppHost.idle(500);
        }
        assertEquals(want, date.getText().toString());
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index in a 7-wide grid that starts on Sunday: the weekday offset of the 1st plus
        // the day minus one. For example, a 1st on a Wednesday (DAY_OF_WEEK 4) and day 10 give 3 +
        // 9 = 12.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        View month = page.findViewById(R.id.view_calendar);
        // Touches the centre of the cell, taking the view as 7 columns by 6 rows; cell 12 is
        // column 5, row 1, so x = 5.5/7 of the width and y = 1.5/6 of the height.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on that cell.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Prefix matching is needed because a row's date carries the time after the day, as in
        // "... 19:00".
        AppHost.idleUntil(() -> find(page.findViewById(R.id.list), R.id.tv_date, String.format("%tY.%<tm.%<td", day), true) != null);
        return day;
    }

    private static String month(int add) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, add);
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1);
    }

    /** Clicks, then lets the app run (and the pager or a reply settle). */
    private static void click(View view) {
        // Fails at once if the view is not shown, so the test never clicks what a user could not
        // see.
        assertTrue(view.isShown());
        view.performClick();
        // Runs the main looper for one second of virtual time so posted and delayed work runs,
        // then gives AppHost a further 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppHost.idle(300);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The nickname field beside the comment input (comment rows have a tv_nickname too). */
    private static TextView nickname(Activity detail) {
        return ((View) detail.findViewById(R.id.et_input).getParent()).findViewById(R.id.tv_nickname);
    }

    private static View row(View page, String title) {
        View t = find(page.findViewById(R.id.list), R.id.tv_title, title);
        while (t != null && t.getId() != R.id.main_view) t = (View) t.getParent();
        return t;
    }

    private static View commentRow(Activity detail, String comment) {
        View t = find(detail.findViewById(R.id.list), R.id.tv_comments, comment);
        // The comment text's parent is taken as the row, which holds the like count, the nickname
        // and the delete button.
        return t == null ? null : (View) t.getParent();
    }

    private static View find(View root, int id, String text) {
        return find(root, id, text, false);
    }

    /** The first shown view with the id whose text is (or, prefix, begins with) the given text. */
    private static View find(View root, int id, String text, boolean prefix) {
        // A hidden branch is skipped whole, so a view inside it never matches even with the right
        // id and text.
        if (root == null || !root.isShown()) return null;
        if (root.getId() == id && root instanceof TextView) {
            String s = ((TextView) root).getText().toString();
            if (prefix ? s.startsWith(text) : s.equals(text)) return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text, prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects, depth first, the text of every shown view with the id; an empty list means none is
     * shown.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root == null || !root.isShown()) return out;
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
