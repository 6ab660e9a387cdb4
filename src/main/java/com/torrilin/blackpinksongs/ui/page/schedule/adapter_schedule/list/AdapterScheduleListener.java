/*
 * Callbacks a schedule row uses to report a tap on the row itself or on its alarm icon, each with
 * that row's schedule.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.list;

import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.data.data.DataSchedule;

public interface AdapterScheduleListener extends ActionListener {
    public void onMainViewClick(DataSchedule schedule);
    public void onAlarmClick(DataSchedule schedule);
}
