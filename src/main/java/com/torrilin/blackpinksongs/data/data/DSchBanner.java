/*
 * Holds a text schedule banner's index, date, title, comment and colour strings for the
 * background, text, date and button. Each string getter replaces null with an empty string, except
 * the date colour getter.
 */
package com.torrilin.blackpinksongs.data.data;

public class DSchBanner {
    private static final String TAG = "DSchBanner";

    protected int schedule_idx;
    protected String date;
    protected String bg_color;
    protected String text_color;
    protected String date_color;
    protected String btn_color;
    protected String btn_text_color;
    protected String title;
    protected String comment;

    public String getBg_color() {
        return bg_color == null ? "" : bg_color;
    }

    public String getBtn_color() {
        return btn_color == null ? "" : btn_color;
    }

    public String getBtn_text_color() {
        return btn_text_color == null ? "" : btn_text_color;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getDate_color() {
        // This is the only getter with a non-empty default: a null date_color yields this fixed
        // colour string. A null text or button colour yields an empty string, which callers must
        // handle.
        return date_color == null ? "#ffffdc16" : date_color;
    }

    public int getSchedule_idx() {
        return schedule_idx;
    }

    public String getText_color() {
        return text_color == null ? "" : text_color;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
