/*
 * Response wrapper for a DPhotoTag list; get never returns null, since a missing list is replaced
 * by an empty one that is kept in message.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DPhotoTag;

import java.util.ArrayList;

public class APIPhotoTag extends DAPIBase {
    private final static String TAG = APIPhotoTag.class.getSimpleName();
    protected ArrayList<DPhotoTag> message;

    public APIPhotoTag() {
    }

    public ArrayList<DPhotoTag> get() {
        if(message == null)
            message = new ArrayList<>();

        return message;
    }
}
