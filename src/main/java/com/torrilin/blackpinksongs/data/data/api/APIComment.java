/*
 * Response wrapper whose message holds a list of DComment; get returns that list as stored, which
 * is null when no message was set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DComment;

import java.util.ArrayList;

public class APIComment extends DAPIBase {
    private final static String TAG = APIComment.class.getSimpleName();
    protected ArrayList<DComment> message;

    public APIComment() {
    }

    public ArrayList<DComment> get() {
        return message;
    }
}
