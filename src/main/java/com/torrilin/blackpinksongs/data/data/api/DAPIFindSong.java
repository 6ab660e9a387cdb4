/*
 * Response wrapper for a list of DataSong entries found by a query. get returns message as stored,
 * so a caller gets null when no list was set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataSong;

import java.util.ArrayList;
import java.util.List;

public class DAPIFindSong extends DAPIBase {
    private final static String TAG = DAPIFindSong.class.getSimpleName();
    protected List<DataSong> message;

    public DAPIFindSong() {
    }

    public List<DataSong> get() {
        List<DataSong> songList = null;
        try {
            songList = message;
        } catch (Exception e) {
            songList = new ArrayList<>();
        }
        return songList;
    }
}
