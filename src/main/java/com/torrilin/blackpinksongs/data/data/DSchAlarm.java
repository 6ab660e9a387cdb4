/*
 * Public record of a schedule's index, value and title, all filled by its constructor.
 */
package com.torrilin.blackpinksongs.data.data;

public class DSchAlarm {
    public int schedule_idx;
    public String schedule_value;
    public String title;

    public DSchAlarm(int scheduleIdx, String scheduleValue, String scheduleTitle) {
        schedule_idx = scheduleIdx;
        schedule_value = scheduleValue;
        title = scheduleTitle;
    }
}
