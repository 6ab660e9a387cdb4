/*
 * Holds a photo post's detail: image address, author, date, source, size ratios, counters, like
 * state and picture list. The counters change locally only through minusComment_cnt and
 * toggleLike.
 */
package com.torrilin.blackpinksongs.data.data;

import java.util.ArrayList;

public class DPhotoDetail extends DataBase {
    protected int idx;
    protected int like_cnt;
    protected int comment_cnt;
    protected boolean is_like;
    protected String img_url;
    protected String date;
    protected String nickname;
    protected String source;
    protected float width_rate;
    protected float height_rate;
    protected ArrayList<DPhoto> pictures;

    public int getComment_cnt() {
        return comment_cnt;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public float getHeight_rate() {
        return height_rate;
    }

    public int getIdx() {
        return idx;
    }

    public String getImg_url() {
        if (img_url != null)
            img_url = img_url.replace("http://","https://");
        return img_url == null ? "" : img_url;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public ArrayList<DPhoto> getPictures() {
        // The new list is stored back, so additions made through the returned list persist across
        // calls.
        if (pictures == null) pictures = new ArrayList<>();
        return pictures;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public float getWidth_rate() {
        return width_rate;
    }

    public boolean isIs_like() {
        return is_like;
    }

    /**
     * Decrements by one with no lower bound; at 0 it yields -1.
     */
    public void minusComment_cnt() {
        comment_cnt--;
    }

    /**
     * Moves like_cnt by one toward the new state before flipping is_like.
     */
    public void toggleLike() {
        if (is_like) like_cnt--;
        else like_cnt++;
        is_like = !is_like;
    }
}
