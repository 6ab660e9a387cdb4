/*
 * Response wrapper whose message holds a list of DDay entries.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DDay;

import java.util.ArrayList;

public class APISchedule extends DAPIBase {

    public APISchedule() {
    }

    public class DataScheduleDay {
        protected ArrayList<DDay> days;

        public ArrayList<DDay> getDays() {

            // Returns a new empty list on each call without storing it, so items added to it are
            // not kept.
            if (days == null)
                return new ArrayList<>();

            return days;
        }
    }

    public DataScheduleDay message;
}
