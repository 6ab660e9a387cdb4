/*
 * Groups app-wide data in one object: user info, ad flags, URLs, the schedule banner, and the
 * category, tab bar and event lists. Getters return the fields as stored, except getEvent_list,
 * which creates and keeps an empty list when none is set.
 */
package com.torrilin.blackpinksongs.data.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DataCommonApp {
    private static final String TAG = "DataCommonApp";


    protected DUserInfo user;

    protected DataAd ad_config;
    protected DataUrl url;
    protected DSchedule sche_banner;
    public ArrayList<DataCategoryList> category_list;
    public ArrayList<DataTabbarList> tabbar_list;
    protected ArrayList<DataEvent> event_list;

    public DataAd getAd_config() {
        try {
            return ad_config;
        }catch (Exception e ){
            return null;
        }
    }

    public ArrayList<DataCategoryList> getCategory_list() {
        return category_list;
    }

    public ArrayList<DataEvent> getEvent_list() {
        if (event_list == null) event_list = new ArrayList<>();
        return event_list;
    }

    public DSchedule getSchedule() {
        return sche_banner;
    }

    public ArrayList<DataTabbarList> getTabbar_list() {
        return tabbar_list;
    }

    public DataUrl getUrl() {
        return url;
    }

    public DUserInfo getUser() {
        return user;
    }

    /**
     * Reorders tabbar_list in place with a time-seeded Random, so each call gives a new order. The
     * list must be non-null, because Collections.shuffle needs one.
     */
    public void shuffleTabbarList() {
        long seed = System.nanoTime();
        Collections.shuffle(tabbar_list, new Random(seed));
    }
}
