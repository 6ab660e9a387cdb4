/*
 * Holds a user nickname and image string with read-only getters; nothing here assigns them, so
 * each is null until set elsewhere.
 */
package com.torrilin.blackpinksongs.data.data;

public class UserUpdataData {
    private static final String TAG = "UserUpdataData";

    protected String user_nickname;
    protected String user_img;

    public String getUser_img() {
        return user_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
