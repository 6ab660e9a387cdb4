/*
 * Plain holder for one push message. Gson fills the public fields, and the getters return them
 * unchanged, so a key the push leaves out reads as null for text and 0 for numbers.
 * schedule_alarm_type has no getter and is read through the field.
 */
package com.torrilin.blackpinksongs.data.data;

/**
 * A received push, carried to ACSplash under "push_data" (Serializable through DataBase).
 * click_type: 2 web page, 3 contents, 4 link, 5 schedule reminder.
 */
public class DataPush extends DataBase {
    /**
     * When the push has no click_type, this stays 0, which matches none of the types listed above.
     */
    public int click_type;
    public int contents_idx;
    public int contents_type;
    public int schedule_alarm_type;
    public String title;
    public String message;
    public String img_url;
    public String text_color;
    public String bg_color;
    public String link_url;
    public String page_title;
    public String page_url;
    public String contents_title;

    public int getClick_type() {
        return click_type;
    }

    public int getContents_idx() {
        return contents_idx;
    }

    public int getContents_type() {
        return contents_type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getText_color() {
        return text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getPage_title() {
        return page_title;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getContents_title() {
        return contents_title;
    }
}
