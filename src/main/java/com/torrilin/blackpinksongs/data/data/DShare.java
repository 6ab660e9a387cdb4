/*
 * Holds a share address; getShare_url returns an empty string when it is null.
 */
package com.torrilin.blackpinksongs.data.data;

public class DShare extends DataBase {
    private static final String TAG = DShare.class.getSimpleName();
    protected String share_url;

    public String getShare_url() {
        return share_url == null ? "" : share_url;
    }
}
