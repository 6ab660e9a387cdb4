/*
 * Carries one comment with its author, date, like count and ownership flag. Text fields read as
 * empty strings rather than null.
 */
package com.torrilin.blackpinksongs.data.data;

public class DataComment {

    protected int comment_idx;
    protected String comment;
    protected int like_cnt;
    protected boolean is_like;
    protected String date;
    protected String nickname;
    protected boolean is_mine;

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public int getComment_idx() {
        return comment_idx;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public boolean isIs_mine() {
        return is_mine;
    }

    /**
     * Flips is_like and moves like_cnt by one to match: unliked with 0 likes becomes liked with 1.
     */
    public void toggleIsLike() {
        if (is_like) like_cnt--;
        else like_cnt++;
        is_like = !is_like;
    }
}
