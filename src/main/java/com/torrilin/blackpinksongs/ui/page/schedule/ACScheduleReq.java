/*
 * Shows the report form by setting the ac_schedule_req layout in onCreate; initViews then builds
 * FGScheduleReq from the intent extras and places it in that layout's layout_fragment container.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.os.Bundle;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;

/**
 * Hosts FGScheduleReq, the schedule report form; the intent extras become its arguments.
 */
public class ACScheduleReq extends ACBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_schedule_req);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews() {
        // The extras go to the fragment as they are, so whoever starts this screen passes its
        // parameters there.
        FGScheduleReq fg = FGScheduleReq.newInstance(getIntent().getExtras());
        showFragment(R.id.layout_fragment, fg, FGScheduleReq.TAG, false, false);
    }
}
