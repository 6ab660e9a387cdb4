/*
 * Holds one comment's text, author, date, like count and flags. String getters turn null into an
 * empty string, so callers need no null checks.
 */
package com.torrilin.blackpinksongs.data.data;

public class DComment {
    protected String comment;
    protected int comment_idx;
    protected String date;
    protected boolean is_like;
    protected boolean is_mine;
    protected int like_cnt;
    protected String nickname;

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
     * Keeps like_cnt in step with is_like: liked with 5 likes becomes unliked with 4, and the
     * reverse adds one.
     */
    public void toggleIsLike() {
        if (is_like) like_cnt--;
        else like_cnt++;
        is_like = !is_like;
    }
}
