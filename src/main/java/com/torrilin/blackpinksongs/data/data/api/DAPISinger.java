/*
 * Response wrapper for DataSingers items; get puts an empty list into message when it is null, so
 * it always returns a list.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataSingers;

import java.util.ArrayList;
import java.util.List;

public class DAPISinger extends DAPIBase {
    private final static String TAG = DAPISinger.class.getSimpleName();

    public DAPISinger(){}

    public List<DataSingers> get() {
        if(message == null)
            message = new ArrayList<>();

        return message;
    }

    public List<DataSingers> message;
}
