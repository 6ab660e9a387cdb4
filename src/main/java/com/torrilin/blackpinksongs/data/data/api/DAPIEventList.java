/*
 * Response wrapper for a DataEvent list; get swaps a null message for an empty list, stores it,
 * and returns it typed as List.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataEvent;

import java.util.ArrayList;
import java.util.List;

public class DAPIEventList extends DAPIBase {
    private final static String TAG = DAPIEventList.class.getSimpleName();
    public ArrayList<DataEvent> message;

    public List<DataEvent> get() {
        if(message == null)
            message = new ArrayList<DataEvent>();

        return message;
    }
}
