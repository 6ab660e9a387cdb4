/*
 * Response wrapper holding a single DPhotoDetail, which getMessage returns as stored and which may
 * be null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DPhotoDetail;

public class APIPhotoDetail extends DAPIBase {
    private final static String TAG = APIPhotoDetail.class.getSimpleName();
    protected DPhotoDetail message;

    public DPhotoDetail getMessage() {
        return message;
    }
}
