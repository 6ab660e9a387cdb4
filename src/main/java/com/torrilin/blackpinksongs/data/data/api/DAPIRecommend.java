/*
 * Response wrapper for one DataRecommendSongs; get builds a default instance when message is null
 * and keeps it, so it never returns null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataRecommendSongs;

public class DAPIRecommend extends DAPIBase {
    private final static String TAG = DAPIRecommend.class.getSimpleName();
    protected DataRecommendSongs message;

    public DAPIRecommend() {
    }

    public DataRecommendSongs get() {
        if(message == null)
            message = new DataRecommendSongs();

        return message;
    }
}
