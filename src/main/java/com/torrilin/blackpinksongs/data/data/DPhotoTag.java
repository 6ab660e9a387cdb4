/*
 * Pairs a tag index with its name; name() returns an empty string for null.
 */
package com.torrilin.blackpinksongs.data.data;

public class DPhotoTag extends DataBase {
    protected int idx;
    protected String tag_name;

    public int id() {
        return idx;
    }

    public String name() {
        return tag_name == null ? "" : tag_name;
    }
}
