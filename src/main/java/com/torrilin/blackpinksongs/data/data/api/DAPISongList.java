/*
 * Response wrapper for a DataSong list; get stores an empty list in place of null, so repeated
 * calls return the same non-null list.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataSong;

import java.util.ArrayList;
import java.util.List;

public class DAPISongList extends DAPIBase {
    private final static String TAG = DAPISongList.class.getSimpleName();
    protected List<DataSong> message;

    public DAPISongList() {
    }

    public List<DataSong> get() {
        if (message == null)
            message = new ArrayList<>();

        return message;
    }
}
