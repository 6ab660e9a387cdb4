/*
 * Process-wide singleton that holds runtime state: in-memory song and event lists, the server's
 * DataCommonApp and its user, and a set of UI flags. Most player and UI settings (repeat and
 * random type, language, the once-a-day suppressions, the remaining song idx) are not cached here;
 * they are read and written straight through Preferences, so they survive restarts. Alarms are
 * delegated to ScheduleAlarmDao. setCommonApp fills commonApp and user together, and until it
 * runs, getters fall back to defaults or to values saved in Preferences.
 */
package com.torrilin.blackpinksongs.app;

import android.text.TextUtils;

import com.torrilin.blackpinksongs.data.data.DSchAlarm;
import com.torrilin.blackpinksongs.data.data.DSchedule;
import com.torrilin.blackpinksongs.data.data.DUserInfo;
import com.torrilin.blackpinksongs.data.data.DataCommonApp;
import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.ui.page.schedule.alarm.ScheduleAlarmDao;
import com.torrilin.blackpinksongs.ui.view.playlist.PlayingListHelper;
import com.torrilin.blackpinksongs.ui.view.notification.MusicNotification;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppState {
    private static AppState instance;

    public int currentTab;
    public MusicNotification musicNotification;
    /**
     * Stays null until setCommonApp. shouldShowNativeBanner and getSchedule cope with null, but
     * updateUser dereferences it.
     */
    private DataCommonApp commonApp = null;

    /**
     * The same list objects are kept for the singleton's lifetime, and setEvents and setSongs
     * clear and refill them. A reference returned by getEvents or getSongs therefore sees later
     * updates.
     */
    private ArrayList<DataEvent> events = new ArrayList<>();
    private ArrayList<DataSong> songs = new ArrayList<>();

    public boolean isStartAdShown = false;
    public boolean isEventDialogShown = false;
    public boolean isLoadingShown = false;
    public boolean isAdLoaded = false;
    public boolean isNativeAdVisible = false;
    public boolean isYoutubeDialogShown = false;

    /**
     * Set only by updateUser. loadUser falls back to a DUserInfo rebuilt from Preferences while
     * this is null.
     */
    private DUserInfo user = null;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * With no server configuration yet, the native banner defaults to shown.
     */
    public boolean shouldShowNativeBanner() {
        if (commonApp == null) {
            return true;
        }
        return commonApp.getAd_config().isAd_is_show_native_banner();
    }

    public boolean shouldShowEvent() {
        // -1 means the user never chose "don't see today". The check compares calendar dates as
        // yyyy.MM.dd strings, so suppression ends at midnight rather than after 24 hours. For
        // example, a value stored at 23:50 and checked at 00:10 the next day gives different
        // strings, so this returns true.
        long showTime = Preferences.getInstance().getLong("PREFS_PARAM_EVENT_DONOT_SEE_TODAY_TIME", -1L);
        if (showTime <= -1) return true;
        if (!AppUtils.formatTime(showTime, "yyyy.MM.dd").equals(AppUtils.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")))
            return true;

        return false;
    }

    public boolean shouldShowExitDialog() {
        // Same date-string rule as shouldShowEvent, with its own key. setExitDialogTodayTime
        // writes this key.
        long showTime = Preferences.getInstance().getLong("PREFS_PARAM_EXIT_DIALOG_TODAY_TIME", -1L);
        if (showTime <= -1) return true;
        if (!AppUtils.formatTime(showTime, "yyyy.MM.dd").equals(AppUtils.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")))
            return true;

        return false;
    }

    public void setExitDialogTodayTime() {
        Preferences.getInstance().putLong("PREFS_PARAM_EXIT_DIALOG_TODAY_TIME", System.currentTimeMillis());
    }

    public void setEventDontSeeTodayTime() {
        Preferences.getInstance().putLong("PREFS_PARAM_EVENT_DONOT_SEE_TODAY_TIME", System.currentTimeMillis());
    }

    public boolean hasEvents() {
        return getEvents().size() > 0;
    }

    public boolean hasActiveFlag() {
        return isNativeAdVisible || isYoutubeDialogShown || isAdLoaded;
    }

    /**
     * updateUser runs right away and reads app.getUser(), so a null app throws
     * NullPointerException there.
     */
    public void setCommonApp(DataCommonApp app) {
        commonApp = app;
        updateUser();
    }

    public void savePlayingListIdx() {
        String idxes = PlayingListHelper.getPlayingListIdx();
        Preferences.getInstance().putString("PREFERS_PLAYING_LIST_IDX", idxes);
    }

    public void togglePlayRandomType() {
        // Flips between 0 and 1. Any stored value other than 0, such as 5, becomes 0.
        int oldValue = getPlayRandomType();
        Preferences.getInstance().putInt("PREFERS_PLAY_RANDOM_TYPE", oldValue == 0 ? 1 : 0);
    }

    public DUserInfo getUser() {
        return this.user;
    }

    public void setRemainingSongIdx(String idx) {
        Preferences.getInstance().putString("PREFERS_REMAINING_SONG_IDX", idx);
    }

    public void setReserved(int reserved) {
    }

    // Cycles the repeat type through 0, 1 and 2.
    public void togglePlayRepeatType() {
        int oldValue = getPlayRepeatType();
        // The default is 1 when nothing is stored, so the first call stores 2 and the next stores
        // 0. A stored value of 2 or more wraps to 0.
        oldValue += 1;
        if (oldValue > 2) oldValue = 0;
        Preferences.getInstance().putInt("PREFERS_PLAY_REPEAT_TYPE", oldValue);
    }

    public void disableYoutubeDialog() {
        Preferences.getInstance().putBoolean("PREFERS_IS_SHOW_YOUTUBBE_DLG", false);
    }

    /**
     * Defaults to true until disableYoutubeDialog writes false under the same key.
     */
    public boolean isShowYoutubeDialog() {
        return Preferences.getInstance().getBoolean("PREFERS_IS_SHOW_YOUTUBBE_DLG", true);
    }

    /**
     * Enabled only when a saved alarm exists and its schedule_value is not "0000". A missing alarm
     * counts as off.
     */
    public boolean isAlarmEnabled(int schedule_idx) {
        DSchAlarm alarm = getAlarm(schedule_idx);
        if (alarm != null) {
            return !alarm.schedule_value.equals("0000");
        }
        return false;
    }

    /**
     * A linear search by video id. It returns 0 both when no song matches and when any exception
     * is thrown during the search.
     */
    public int getSongDurationSec(String videoid) {
        try {
            for (DataSong s : songs) {
                if (s.getVideoid().equals(videoid)) {
                    return s.getDurationSec();
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public int getPlayRepeatType() {
        // Repeat type 1 is the default when nothing is saved.
        return Preferences.getInstance().getInt("PREFERS_PLAY_REPEAT_TYPE", 1);
    }

    public String getRemainingSongIdx() {
        return Preferences.getInstance().getString("PREFERS_REMAINING_SONG_IDX", "");
    }

    public int getPlayRandomType() {
        return Preferences.getInstance().getInt("PREFERS_PLAY_RANDOM_TYPE", 0);
    }

    /**
     * Copies the user from commonApp and saves its nickname and token, so loadUser can rebuild a
     * user from Preferences on a later start before the server data arrives.
     */
    public void updateUser() {
        user = commonApp.getUser();

        //save nickname and token
        Preferences.getInstance().putString("PRF_DU_NICKNAME", user.user_nickname);
        Preferences.getInstance().putString("PRF_DU_TOKEN", user.user_token);
    }

    public String getNickname() {
        return loadUser().getDefault_nickname();
    }

    /**
     * When user is null, loadUser returns a fresh object that is not kept, so the in-memory change
     * is lost. Only the Preferences write persists in that case.
     */
    public void setNickname(String nickname) {
        loadUser().setDefault_nickname(nickname);
        // save to settings
        Preferences.getInstance().putString("PRF_DU_NICKNAME", nickname);
    }

    public DUserInfo loadUser() {
        DUserInfo dUserInfo = user;
        if (dUserInfo != null) return dUserInfo;

        // The constructor takes the token first and the nickname second. The result is not stored
        // in user, so each call builds a new object.
        dUserInfo = new DUserInfo(Preferences.getInstance().getString("PRF_DU_TOKEN", ""), Preferences.getInstance().getString("PRF_DU_NICKNAME", ""));
        return dUserInfo;
    }

    /**
     * Maps the stored language, or the device default language when none is stored, to an index:
     * en gives 1, zh gives 2, es gives 3. Anything else gives 1; for example "ko" gives 1.
     */
    public int getLanguageIndex() {
        String lang = Preferences.getInstance().getString("PREFS_PARAM_LANGUGE", "");
        Locale defaultLocale = AppUtils.getDefaultLocale();
        if (TextUtils.isEmpty(lang)) {
            lang = defaultLocale.getLanguage();
        }

        if (!TextUtils.isEmpty(lang)) {
            if (lang.equals("en")) return 1;
            if (lang.equals("zh")) return 2;
            if (lang.equals("es")) return 3;
        }

        return 1;
    }

    /**
     * Returns null when no language is stored, even if a country is. A country is only used
     * together with a language.
     */
    public Locale getLocale() {
        String lang = Preferences.getInstance().getString("PREFS_PARAM_LANGUGE", "");
        String country = Preferences.getInstance().getString("PREFS_PARAM_COUNTRY", "");
        Locale lc = null;

        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(lang)) {
            lc = new Locale(lang, country);
        } else if (TextUtils.isEmpty(country) && !TextUtils.isEmpty(lang)) {
            lc = new Locale(lang);
        }

        return lc;
    }

    /**
     * Pass an empty country to make getLocale build a language-only Locale.
     */
    public void setLanguage(String language, String country) {
        Preferences.getInstance().putString("PREFS_PARAM_LANGUGE", language);
        Preferences.getInstance().putString("PREFS_PARAM_COUNTRY", country);
    }

    /**
     * Returns null both when commonApp is not set yet and when getSchedule throws.
     */
    public DSchedule getSchedule() {
        DSchedule dSchedule = null;
        try {
            dSchedule = this.commonApp.getSchedule();
        } catch (Exception e) {
        }
        return dSchedule;
    }

    public ArrayList<DataEvent> getEvents() {
        return this.events;
    }

    /**
     * Keeps only events whose p_name package is not installed on the device, so hasEvents reflects
     * the filtered count, not the input size.
     */
    public void setEvents(List<DataEvent> evs) {
        this.events.clear();
        for (DataEvent e : evs) {
            if (!AppUtils.isAppInstalled(e.p_name)) {
                events.add(e);
            }
        }
    }

    /**
     * The list is cleared before addAll, so passing the list returned by getSongs() itself leaves
     * it empty.
     */
    public void setSongs(ArrayList<DataSong> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
    }

    /**
     * No duplicate check. findSongByVideoId and getSongDurationSec use the first song with a
     * matching id.
     */
    public void addSong(DataSong song) {
        this.songs.add(song);
    }

    public ArrayList<DataSong> getSongs() {
        return this.songs;
    }

    public DataSong findSongByVideoId(String videoId) {
        for (DataSong s : songs) {
            if (s.getVideoid().equals(videoId)) {
                return s;
            }
        }
        return null;
    }

    public void clearSongs() {
        this.songs.clear();
    }

    public DSchAlarm getAlarm(int id) {
        return ScheduleAlarmDao.getInstance().getAlarm(id);
    }

    /**
     * The schedule_value stored here is what isAlarmEnabled later checks against "0000".
     */
    public void addAlarm(int schedule_idx, String schedule_value, String alarmTitle) {
        ScheduleAlarmDao.getInstance().save(new DSchAlarm(schedule_idx, schedule_value, alarmTitle));
    }
}
