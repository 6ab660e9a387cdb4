/*
 * Response wrapper holding one DataSong; get returns it as stored, which is null when never set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataSong;

public class DAPISongs extends DAPIBase {
    private final static String TAG = DAPISongs.class.getSimpleName();
    protected DataSong message;

    public DAPISongs() {
    }

    public DataSong get() {
        return message;
    }
}
