/*
 * Response wrapper holding one DShare, returned by get as stored and possibly null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DShare;

public class APIShare extends DAPIBase {
    private final static String TAG = APIShare.class.getSimpleName();
    protected DShare message;

    public APIShare() {
    }

    public DShare get() {
        return message;
    }
}
