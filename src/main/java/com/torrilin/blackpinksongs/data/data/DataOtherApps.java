/*
 * Describes another app for listing: index, image address, title, description, download address
 * and package name.
 */
package com.torrilin.blackpinksongs.data.data;

import com.torrilin.blackpinksongs.util.ApiClient;

/**
 * Each string getter runs its field through ApiClient.decode on every call. app_idx is returned
 * raw.
 */
public class DataOtherApps extends DataBase {
    private static final String TAG = DataOtherApps.class.getSimpleName();

    protected int app_idx;
    protected String image_url;
    protected String app_title;
    protected String app_description;
    protected String app_download_url;
    protected String app_package_name;

    /**
     * No getter here checks for null, so the result for a missing field depends entirely on how
     * ApiClient.decode treats null.
     */
    public String getApp_description() {
        return ApiClient.decode(app_description);
    }

    public String getApp_download_url() {
        return ApiClient.decode(app_download_url);
    }

    public int getApp_idx() {
        return app_idx;
    }

    public String getApp_package_name() {
        return ApiClient.decode(app_package_name);
    }

    public String getApp_title() {
        return ApiClient.decode(app_title);
    }

    public String getImage_url() {
        return ApiClient.decode(image_url);
    }


}
