package com.torrilin.blackpinksongs.data.data;

/**
 * Event banner. p_name is the package of the app the event promotes.
 */
public class DataEvent extends DataBase {
    public String p_name;
    protected String img_url;

    public String getImg_url() {
        return img_url == null ? "" : img_url;
    }
}
