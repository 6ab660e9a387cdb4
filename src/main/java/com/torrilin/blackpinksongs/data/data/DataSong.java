package com.torrilin.blackpinksongs.data.data;

import java.util.Locale;

/**
 * One song. Serializable through DataBase, so lists of songs travel in bundles. duration is in
 * seconds.
 */
public class DataSong extends DataBase {
    protected int song_idx;
    protected String videoid;
    protected String title;
    protected String thumbnail;
    protected int duration;

    public int getSong_idx() {
        return song_idx;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getDurationSec() {
        return duration;
    }

    /**
     * The duration as m:ss, for example 215 seconds reads "3:35".
     */
    public String getDurationTime() {
        return String.format(Locale.US, "%d:%02d", duration / 60, duration % 60);
    }
}
