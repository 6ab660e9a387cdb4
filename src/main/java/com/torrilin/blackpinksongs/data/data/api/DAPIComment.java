/*
 * Response wrapper for a DataComment list; get returns message as stored, so a caller gets null
 * when no list was set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataComment;

import java.util.ArrayList;

public class DAPIComment extends DAPIBase {
    private final static String TAG = DAPIComment.class.getSimpleName();
    protected ArrayList<DataComment> message;

    public DAPIComment() {
    }

    public ArrayList<DataComment> get() {
        return message;
    }
}
