/*
 * Holds a day's number, comment, icon type (which starts at 1) and its schedules.
 */
package com.torrilin.blackpinksongs.data.data;

import java.util.ArrayList;

public class DataDay {
    private static final String TAG = "DataDay";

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
     * A null list yields a new empty list on each call, and that list is never stored back.
     */
    public ArrayList<DataSchedule> getSchedule_list() {
        return schedule_list == null ? new ArrayList<>() : schedule_list;
    }
}
