/*
 * Response wrapper exposing its UserUpdataData payload only through the public message field.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.UserUpdataData;

public class ApiUserUpdataData extends DAPIBase {
    private static final String TAG = ApiUserUpdataData.class.getSimpleName();
    public UserUpdataData message;
}
