/*
 * Response wrapper holding one DataPhotoDetail; getMessage returns it as stored, which is null
 * when never set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPhotoDetail;

public class DAPIPhotoDetail extends DAPIBase {
    private final static String TAG = DAPIPhotoDetail.class.getSimpleName();
    protected DataPhotoDetail message;

    public DAPIPhotoDetail() {
    }

    public DataPhotoDetail getMessage() {
        return message;
    }
}
