/*
 * Response wrapper holding one DataSchDetail; getMessage returns the stored value, which is null
 * when never set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataSchDetail;

public class DAPIScheduleDetail extends DAPIBase {
    private final static String TAG = DAPIScheduleDetail.class.getSimpleName();
    protected DataSchDetail message;

    public DAPIScheduleDetail() {
    }

    public DataSchDetail getMessage() {
        return message;
    }
}
