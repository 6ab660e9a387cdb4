/*
 * Holds one schedule entry's detail: title, date, time in milliseconds, place, links, share text,
 * counters and like state. The counters are adjusted locally by minusComment_cnt and toggleLike.
 */
package com.torrilin.blackpinksongs.data.data;

public class DSchDetail extends DataBase {

    protected int schedule_idx;
    protected String date;
    protected String title;
    protected long millisecond;
    protected String place;
    protected String play;
    protected String detail_url;

    protected String share_text;
    protected int like_cnt;
    protected int comment_cnt;
    protected boolean is_like;

    public int getComment_cnt() {
        return comment_cnt;
    }

    /**
     * Unlike getPlace, this getter and the title, play, detail URL and share text getters return
     * null when the field is absent.
     */
    public String getDate() {
        return date;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public String getPlace() {
        return place == null ? "" : place;
    }

    public String getPlay() {
        return play;
    }

    public int getSchedule_idx() {
        return schedule_idx;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_like() {
        return is_like;
    }

    /**
     * One decrement per call, with no lower bound.
     */
    public void minusComment_cnt() {
        comment_cnt--;
    }

    /**
     * From liked with 3 likes, this gives unliked with 2.
     */
    public void toggleLike() {
        if (is_like) like_cnt--;
        else like_cnt++;
        is_like = !is_like;
    }
}
