/*
 * Holds one day's number, comment, icon type and schedule list, with null-safe getters.
 */
package com.torrilin.blackpinksongs.data.data;

import java.util.ArrayList;

public class DDay {
    private static final String TAG = "DDay";
    protected int day;

    protected String comment;

    protected int icon_type = 1;
    protected ArrayList<DataSchedule> schedule_list;

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public int getDay() {
        return day;
    }

    public int getIcon_type() {
        return icon_type;
    }

    /**
     * When the list is null, each call returns a new empty list that is not stored, so items added
     * to it are lost.
     */
    public ArrayList<DataSchedule> getSchedule_list() {
        return schedule_list == null ? new ArrayList<>() : schedule_list;
    }
}
