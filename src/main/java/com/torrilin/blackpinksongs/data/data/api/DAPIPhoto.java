/*
 * Response wrapper for a DataPhoto list; get stores an empty list when message is null, so it
 * never returns null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPhoto;

import java.util.ArrayList;

public class DAPIPhoto extends DAPIBase {
    protected ArrayList<DataPhoto> message;

    public DAPIPhoto() {
    }

    public ArrayList<DataPhoto> get() {
        if (message == null)
            message = new ArrayList<>();

        return message;
    }
}
