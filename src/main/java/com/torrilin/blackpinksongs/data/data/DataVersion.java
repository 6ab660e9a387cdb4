/*
 * Holds version-check data: a version name, description, store URL, a forced flag defaulting to
 * false and an app_removed integer defaulting to 0, all read through getters.
 */
package com.torrilin.blackpinksongs.data.data;

public class DataVersion {
    private final static String TAG = "DataVersion";

    protected int app_removed = 0;
    protected String appstore_url;
    protected String desc;
    protected boolean forced = false;
    protected String version_name;

    public int getApp_removed() {
        return app_removed;
    }

    public String getAppstore_url() {
        return appstore_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getVersion_name() {
        return version_name;
    }

    public boolean isForced() {
        return forced;
    }
}
