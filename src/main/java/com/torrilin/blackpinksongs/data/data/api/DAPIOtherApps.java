/*
 * Response wrapper for other apps; get keeps only the apps whose package AppUtils.isAppInstalled
 * reports as not installed.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataOtherApps;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DAPIOtherApps extends DAPIBase {
    private final static String TAG = DAPIOtherApps.class.getSimpleName();
    protected List<DataOtherApps> message;

    public DAPIOtherApps() {
    }

    public List<DataOtherApps> get() {
        if (message == null)
            message = new ArrayList<>();

        ArrayList<DataOtherApps> list = new ArrayList<>();
        for(DataOtherApps app : message) {
            if(!AppUtils.isAppInstalled(app.getApp_package_name()))
                list.add(app);
        }

        // Storing the filtered list back changes later calls: with apps A, B and C where B is
        // installed, message becomes A and C, and B stays gone on every later call.
        message = list;

        return message;
    }
}
