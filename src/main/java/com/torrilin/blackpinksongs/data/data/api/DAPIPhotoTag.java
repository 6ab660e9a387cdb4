/*
 * Response wrapper for a DataPhotoTag list; get creates and keeps an empty list when message is
 * null, so repeated calls share one list.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPhotoTag;

import java.util.ArrayList;

public class DAPIPhotoTag extends DAPIBase {
    private final static String TAG = DAPIPhotoTag.class.getSimpleName();
    protected ArrayList<DataPhotoTag> message;

    public DAPIPhotoTag() {
    }

    public ArrayList<DataPhotoTag> get() {
        if(message == null)
            message = new ArrayList<>();

        return message;
    }
}
