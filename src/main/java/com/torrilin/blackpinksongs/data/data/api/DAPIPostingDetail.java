/*
 * Response wrapper holding one DataPostingDetail in a public field, also returned unchanged by
 * getMessage and null if never set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPostingDetail;

public class DAPIPostingDetail extends DAPIBase {
    private final static String TAG = DAPIPostingDetail.class.getSimpleName();
    public DataPostingDetail message;

    public DataPostingDetail getMessage() {
        return message;
    }
}
