/*
 * Shows the schedule calendar with an optional banner ad under it. onCreate sets the ac_schedule
 * layout. initViews places FGScheduleCalendar, built from the intent extras, in layout_fragment.
 * onResume adds the banner the first time AppState allows one.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.app.config.AdUnitIds;
import com.torrilin.blackpinksongs.util.AdManager;

/**
 * Hosts FGScheduleCalendar (the intent extras become its arguments) and, when AppState allows it, a banner ad in
 * layer_banner_ad.
 */
public class AcitivitySchedule extends ACBase {

    @BindView(R.id.layer_banner_ad)
    RelativeLayout layer_banner_ad;

    /**
     * Null until the first resume that creates a banner; after that it marks that the banner is
     * already in place.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_schedule);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume runs on every return to the screen, so the null check stops a second AdView being
        // added to layer_banner_ad.
        if (AppState.getInstance().shouldShowNativeBanner() && adView == null) {
            adView = new AdView(this);
            layer_banner_ad.addView(adView);
            // AdManager.loadBanner only sets the unit id on the view.
            AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnitId);
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews() {
        FGScheduleCalendar fg = FGScheduleCalendar.newInstance(getIntent().getExtras());
        showFragment(R.id.layout_fragment, fg, FGScheduleCalendar.TAG, false, false);
    }
}
