/*
 * Describes one photo by index, tag index and image addresses, and picks which address to return.
 */
package com.torrilin.blackpinksongs.data.data;

import android.text.TextUtils;

public class DPhoto extends DBase {
    protected int idx;
    protected int tag_idx;
    protected String img_url;
    protected String original_img;
    protected String thumbnail_img;

    public int getIdx() {
        return idx;
    }

    /**
     * Prefers img_url when non-empty, then falls back to thumbnail_img. It returns an empty string
     * when both are absent.
     */
    public String getImg_url() {
        if (!TextUtils.isEmpty(img_url))
            return img_url;
        return thumbnail_img == null ? "" : thumbnail_img;
    }

    public String getOriginal_url() {
        if (original_img != null)
            original_img = original_img.replace("http:","https:");
        return original_img == null ? "" : original_img;
    }

    public int getTag_idx() {
        return tag_idx;
    }
}
