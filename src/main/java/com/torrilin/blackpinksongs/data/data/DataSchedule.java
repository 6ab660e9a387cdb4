/*
 * One schedule entry, filled from JSON. The text getters give "" instead of null, and icon_type is
 * the one field that can be set after the entry is loaded.
 */
package com.torrilin.blackpinksongs.data.data;

/**
 * One schedule of a day. icon_type is copied in from its DDay by the calendar.
 */
public class DataSchedule {
    protected int schedule_idx;
    protected String date;
    protected String title;
    protected long millisecond;
    protected int like_cnt;
    protected int comment_cnt;
    /**
     * Starts at 1, so an entry keeps type 1 until the calendar copies in its day's type.
     */
    protected int icon_type = 1;

    public int getSchedule_idx() {
        return schedule_idx;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }
}
