/*
 * Holds a token and a default nickname as raw strings. Both getters return the value passed
 * through ApiClient.decode, while the constructor and setter store what they receive as is.
 */
package com.torrilin.blackpinksongs.data.data;

import com.torrilin.blackpinksongs.util.ApiClient;

public class DataUserInfo {
    private final static String TAG = "DataUserInfo";
    protected String token;
    protected String default_nickname;

    public DataUserInfo() {
    }

    public String getDefault_nickname() {
        return ApiClient.decode(default_nickname);
    }

    public String getToken() {
        return ApiClient.decode(token);
    }

    public void setDefault_nickname(String default_nickname) {
        this.default_nickname = default_nickname;
    }

    public DataUserInfo(String token, String default_nickname) {
        this.token = token;
        this.default_nickname = default_nickname;
    }
}
