/*
 * Response wrapper holding one DSchDetail; getMessage returns it as stored, which is null when
 * never set.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DSchDetail;

public class APIScheduleDetail extends DAPIBase {
    private final static String TAG = APIScheduleDetail.class.getSimpleName();
    protected DSchDetail message;

    public APIScheduleDetail() {
    }

    public DSchDetail getMessage() {
        return message;
    }
}
