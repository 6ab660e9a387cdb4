/*
 * Wraps a single play-status integer, fixed at construction and read through getPlayStatus; it
 * defaults to 0.
 */
package com.torrilin.blackpinksongs.data.data;

public class DataStatus extends DataBase {
    protected int playStatus = 0;

    public DataStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getPlayStatus() {
        return playStatus;
    }
}
