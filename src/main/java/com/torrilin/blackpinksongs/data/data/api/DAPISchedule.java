/*
 * Response wrapper whose message holds a list of DataDay entries.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataDay;

import java.util.ArrayList;

public class DAPISchedule extends DAPIBase {

    public DAPISchedule() {
    }

    public class DataScheduleDay {
        protected ArrayList<DataDay> days;

        public ArrayList<DataDay> getDays() {

            // A fresh empty list is returned each time and is not stored, so changes made to it
            // are lost.
            if (days == null)
                return new ArrayList<>();

            return days;
        }
    }

    public DataScheduleDay message;
}
