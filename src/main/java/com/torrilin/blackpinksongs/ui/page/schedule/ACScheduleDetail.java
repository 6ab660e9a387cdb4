/*
 * Shows a schedule entry by creating FGScheduleDetail from the launching intent's extras and
 * placing it into layout_fragment during initViews; the activity keeps no state of its own, so
 * releaseResources has nothing to free.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.os.Bundle;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;

/**
 * Hosts FGScheduleDetail, the schedule detail (PARAM_SCHEDULE_IDX, PARAM_SCHEDULE_TITLE, PARAM_SCHEDULE_AD); the intent extras become its arguments.
 */
public class ACScheduleDetail extends ACBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_schedule_detail);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews() {
        FGScheduleDetail fg = FGScheduleDetail.newInstance(getIntent().getExtras());
        showFragment(R.id.layout_fragment, fg, FGScheduleDetail.TAG, false, false);
    }
}
