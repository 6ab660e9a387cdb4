/*
 * Response wrapper holding one DataPostingShare, returned unchanged by getMessage and null if
 * never set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPostingShare;

public class DAPIPostringShare extends DAPIBase {
    private final static String TAG = DAPIPostringShare.class.getSimpleName();
    public DataPostingShare message;

    public DataPostingShare getMessage() {
        return message;
    }
}
