/*
 * Response wrapper holding one DataShare, which get returns as stored and which may be null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataShare;

public class DAPIShare extends DAPIBase {
    private final static String TAG = DAPIShare.class.getSimpleName();
    protected DataShare message;

    public DAPIShare() {
    }

    public DataShare get() {
        return message;
    }
}
