/*
 * Response wrapper for DataNews items; get stores an empty list in message when it is null, so it
 * always returns a list, the same one on later calls.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataNews;

import java.util.ArrayList;
import java.util.List;

public class DAPINews extends DAPIBase {
    private final static String TAG = DAPINews.class.getSimpleName();

    public DAPINews() {
    }

    public List<DataNews> get() {
        if(message == null) {
            message = new ArrayList<>();
        }

        return message;
    }

    public List<DataNews> message;
}
