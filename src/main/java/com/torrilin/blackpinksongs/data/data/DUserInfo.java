package com.torrilin.blackpinksongs.data.data;

import com.torrilin.blackpinksongs.util.ApiClient;

/**
 * The nickname and token getters pass through ApiClient.decode. The setter and the other getters
 * use the raw values.
 */
public class DUserInfo {

    private static final String TAG = "DUserInfo";

    public String user_idx;
    public String user_nickname;
    public String user_token;
    public String user_img;

    /**
     * Leaves all fields null.
     */
    public DUserInfo() {}

    public DUserInfo(String user_token, String user_nickname) {
        this.user_token = user_token;
        this.user_nickname = user_nickname;
    }

    public String getDefault_nickname() {
        return ApiClient.decode(user_nickname);
    }

    public String getToken() {
        return ApiClient.decode(user_token);
    }

    public String getUser_idx() {
        return user_idx;
    }

    public String getUser_img() {
        return user_img;
    }

    /**
     * Stores the value as given. getDefault_nickname decodes it again on read.
     */
    public void setDefault_nickname(String default_nickname) {
        this.user_nickname = default_nickname;
    }
}
