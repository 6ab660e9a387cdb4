/*
 * Response wrapper holding one DataCommonApp, which get returns as stored and which may be null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataCommonApp;

public class DAPICommon extends DAPIBase {
    private final static String TAG = DAPICommon.class.getSimpleName();
    protected DataCommonApp message;

    public DAPICommon() {
    }

    public DataCommonApp get() {
        return message;
    }
}
