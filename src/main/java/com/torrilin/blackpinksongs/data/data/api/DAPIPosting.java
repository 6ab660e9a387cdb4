/*
 * Response wrapper for DataPosting items in a public field; get replaces a null field with an
 * empty list stored back into it.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPosting;

import java.util.ArrayList;
import java.util.List;

public class DAPIPosting extends DAPIBase {
    private final static String TAG = DAPIPosting.class.getSimpleName();
    public List<DataPosting> message;

    public DAPIPosting() {
    }

    public List<DataPosting> get() {
        if (message == null)
            message = new ArrayList<>();

        return message;
    }
}
