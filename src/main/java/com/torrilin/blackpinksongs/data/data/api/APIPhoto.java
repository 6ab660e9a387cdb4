/*
 * Response wrapper for a DPhoto list; get replaces a null message with an empty list and stores
 * it, so later calls return that same list.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DPhoto;

import java.util.ArrayList;

public class APIPhoto extends DAPIBase {
    protected ArrayList<DPhoto> message;

    public APIPhoto() {
    }

    public ArrayList<DPhoto> get() {
        if (message == null)
            message = new ArrayList<DPhoto>();

        return message;
    }
}
